// Stand-in for the ad SDK's logger: it writes the supplied text to the Android log.
package common;

import android.util.Log;

import functions.Supplier;

public final class Logger {
    public static void log(Supplier message) {
        log("BidMachine", message);
    }

    public static void log(String tag, Supplier message) {
        Log.d(tag, String.valueOf(message.get()));
    }

    public static void logError(Throwable error) {
        Log.e("BidMachine", String.valueOf(error), error);
    }
}
