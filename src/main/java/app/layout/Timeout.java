/*
 * Immutable holder for a delay, a repeat period and the TimeUnit both use; the constructor takes
 * the unit first.
 */
package app.layout;

import java.util.concurrent.TimeUnit;

public final class Timeout {
    public final long delay;
    public final long period;

    public final TimeUnit unit;

    public Timeout(TimeUnit unit1, long delay1, long period1) {
        super();

        this.delay = delay1;
        this.period = period1;
        this.unit = unit1;
    }
}
