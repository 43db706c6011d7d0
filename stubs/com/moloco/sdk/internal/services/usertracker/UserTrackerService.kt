// Stand-in for the Moloco SDK's user-tracking service; its server is not rebuilt.
package com.moloco.sdk.internal.services.usertracker

open class UserTrackerService {
    /** Sends the user's data; the server is not rebuilt, so nothing is sent. */
    open suspend fun send() {
    }
}
