package com.cydarex.util.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.alibaba.fastjson2.ServiceLocator;

/**
 * The app's log.
 */
public final class TMDMahjongDebug {
    private static final String TAG = "tmd_common";
    /** Whether the SDKs may log for debugging in a debug build. */
    public static boolean debugFlag = true;

    private TMDMahjongDebug() {
    }

    /** Logs the texts joined, at debug level. */
    public static void LogD(String tag, String... texts) {
        Log.d(tag, String.join("", texts));
    }

    public static void LogD(String text) {
        Log.d(TAG, text);
    }

    /** Logs the texts joined, as a warning. */
    public static void LogW(String tag, String... texts) {
        Log.w(tag, String.join("", texts));
    }

    public static void LogI(String text) {
        Log.i(TAG, text);
    }

    public static void LogE(String text) {
        Log.e(TAG, text);
    }

    public static void LogE(String tag, String text) {
        Log.e(tag, text);
    }

    public static void LogE(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static String LogAdType(int adType) {
        return "adType " + adType;
    }

    public static String LogStr(long value) {
        return String.valueOf(value);
    }

    public static String LogStr(Object value) {
        return String.valueOf(value);
    }

    /** Whether the app is a debuggable build. */
    public static boolean IsDebug() {
        Context context = ServiceLocator.activityHost().appContext;
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether a debug build lets the SDKs log, flag being debugFlag. */
    public static boolean IsSdkDebug(boolean flag) {
        return flag && IsDebug();
    }

    /** Whether the ad SDK logs verbosely: in debug builds. */
    public static boolean IsAdLog() {
        return IsDebug();
    }
}
