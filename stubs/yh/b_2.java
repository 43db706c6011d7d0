/* Stand-in for an ad SDK's impression task (the SDK is not served). */
package yh;

import impressions.ImpressionTracker;

public final class b_2 implements Runnable {
    public final ImpressionTracker tracker;
    public final int kind;

    public b_2(ImpressionTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        tracker.track();
    }
}
