/*
 * Scheduled task that holds its expiration listener weakly, so scheduling alone never keeps the
 * listener alive.
 */
package io.bidmachine;

import java.lang.ref.WeakReference;

public final class WeakListenerRef extends expiration.ScheduledTask {
    public final WeakReference listenerRef;

    public WeakListenerRef(ExpirationHandler.Listener listener) {
        this.listenerRef = new WeakReference(listener);
    }

    @Override
    public void run() {
        ExpirationHandler.Listener listener = (ExpirationHandler.Listener) this.listenerRef.get();
        if (listener != null && !this.cancelled.get()) {
            listener.onExpired();
        }
    }
}
