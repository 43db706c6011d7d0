// Stand-in for the ad SDK's load-event log text: the delay before a retry.
package events;

import functions.Supplier;

public final class LoadEvent implements Supplier {
    public final long delay;
    public final int kind;

    public LoadEvent(long delay, int kind) {
        this.delay = delay;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return "Retry in " + delay + " ms";
    }
}
