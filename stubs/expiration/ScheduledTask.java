// Stand-in for the ad SDK's scheduled task: a runnable that knows whether it was cancelled.
package expiration;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ScheduledTask implements Runnable {
    public final AtomicBoolean cancelled = new AtomicBoolean();
}
