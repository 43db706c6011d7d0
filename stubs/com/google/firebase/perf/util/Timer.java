// Stand-in for the performance library's timer (not served): a wall-clock start and a monotonic duration.
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public class Timer {
    /** Start, in microseconds since the epoch. */
    public long b;
    private long startNanos;

    public Timer() {
        f();
    }

    /** Restarts the timer now. */
    public void f() {
        b = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        startNanos = System.nanoTime();
    }

    /** Microseconds since the start. */
    public long c() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }
}
