// Stand-in for AppLovin MAX's error: a code and a message; with no network there is no waterfall.
package com.applovin.mediation;

public final class MaxError {
    /** No ad to serve for the ad unit. */
    public static final int NO_FILL = 204;
    /** A full-screen ad was asked to show while none is loaded or one is already on screen. */
    public static final int FULLSCREEN_AD_NOT_READY = -24;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MaxAdWaterfallInfo getWaterfall() {
        return null;
    }
}
