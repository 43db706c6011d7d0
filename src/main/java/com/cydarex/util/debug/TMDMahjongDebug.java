package com.cydarex.util.debug;

import android.util.Log;

/**
 * The app's log.
 */
public final class TMDMahjongDebug {
    private static final String TAG = "tmd_common";

    private TMDMahjongDebug() {
    }

    /** Logs the texts joined, at debug level. */
    public static void LogD(String tag, String... texts) {
        Log.d(tag, String.join("", texts));
    }

    public static void LogI(String text) {
        Log.i(TAG, text);
    }

    public static void LogE(String text) {
        Log.e(TAG, text);
    }

    public static void LogE(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static String LogStr(long value) {
        return String.valueOf(value);
    }
}
