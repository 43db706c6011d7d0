package app.state;

import com.google.firebase.perf.util.Timer;

import app.perf.RequestMetricBuilder;

/**
 * Helpers shared by several classes.
 */
public final class CommonHelpers {

    /** A builder holding first, then second. */
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Ends a failed request: completion time, client error, then build.
     */
    public static void recordError(Timer timer, RequestMetricBuilder timing, RequestMetricBuilder metric) {
        timing.setResponseCompletedTime(timer.c());
        metric.setClientError();
        metric.build();
    }

    /**
     * Describes an enum value kept as its number, for error messages.
     */
    public static String describe(int value) {
        return String.valueOf(value);
    }
}
