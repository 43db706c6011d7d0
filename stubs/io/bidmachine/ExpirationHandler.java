// Stand-in for the ad SDK's expiration handler: the scheduler of expiry tasks and the listener an expiry calls.
package io.bidmachine;

import expiration.ScheduledTask;

public final class ExpirationHandler {
    public interface TaskScheduler {
        void scheduleTask(ScheduledTask task, long delayMillis);

        void cancelTask(ScheduledTask task);
    }

    public interface Listener {
        void onExpired();
    }
}
