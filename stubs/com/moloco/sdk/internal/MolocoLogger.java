// Stand-in for the Moloco SDK's logger: it writes to Android's log.
package com.moloco.sdk.internal;

import android.util.Log;

public final class MolocoLogger {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
