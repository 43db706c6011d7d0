// Stand-in for the ad SDK's init state: the retry back-off, the retry task, pending requests, the init handler and its event tracker.
package io.bidmachine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InitState {
    public static final long initialDelay = 1000L;
    public static final long maxDelay = 60000L;
    public long delay;
    public final Runnable retryRunnable;
    public SdkInitHandler initHandler;
    public final EventTracker tracker = new EventTracker();
    public final List<Object> pendingRequests = new CopyOnWriteArrayList<>();

    public InitState(Runnable retryRunnable) {
        this.retryRunnable = retryRunnable;
    }
}
