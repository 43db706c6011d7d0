/* Stand-in for Moloco's analytics upload worker (Moloco is not served): only its class is named. */
package com.moloco.sdk.acm.eventprocessing;

public final class DBRequestWorker {
}
