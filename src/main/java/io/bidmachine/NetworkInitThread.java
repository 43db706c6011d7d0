/*
 * Background thread that runs the blocking network initialization and then counts down the latch
 * held by the listener, so a thread waiting on that latch can go on. The listener must be an
 * ExecutableTask whose target is a CountDownLatch, or the cast throws.
 */
package io.bidmachine;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

public final class NetworkInitThread extends Thread {
    public final Context context;
    public final AdParamsMarker listener;

    public NetworkInitThread(Context context, AdParamsMarker adParamsMarker) {
        this.context = context;
        this.listener = adParamsMarker;
    }

    @Override
    public final void run() {
        super.run();
        NetworkRegistry.initializeNetworksAwait(this.context);
        if (this.listener != null) {
            ((CountDownLatch) ((ExecutableTask) this.listener).target).countDown();
        }
    }
}
