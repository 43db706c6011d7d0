package com.mbridge.msdk.activity;

/** The app's shared helpers. */
public final class a {
    private a() {
    }

    /** The text of a number, as the logs show it. */
    public static String y(int value) {
        return String.valueOf(value);
    }
}
