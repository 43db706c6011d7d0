/*
 * Scheduled task that holds its expiration listener weakly, so scheduling alone never keeps the
 * listener alive.
 */
package io.bidmachine;

import java.lang.ref.WeakReference;

public final class WeakListenerRef extends scheduler.ScheduledTask {
    public final WeakReference listenerRef;

    public WeakListenerRef(ExpirationHandler.Listener listener) {
        this.listenerRef = new WeakReference(listener);
    }
}
