package app.state;

import com.google.firebase.perf.util.Timer;

import app.perf.RequestMetricBuilder;

/**
 * Helpers shared by several classes.
 */
public final class EnumNames {

    /**
     * Ends a failed request: completion time, client error, then build.
     */
    public static void recordError(Timer timer, RequestMetricBuilder timing, RequestMetricBuilder metric) {
        timing.setResponseCompletedTime(timer.c());
        metric.setClientError();
        metric.build();
    }
}
