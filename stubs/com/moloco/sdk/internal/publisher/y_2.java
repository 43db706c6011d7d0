/* Stand-in for a Moloco coroutine block (Moloco is not served): hands the error to the listener. */
package com.moloco.sdk.internal.publisher;

public final class y_2 implements Runnable {
    public final a0_2 ad;
    public final p1_2 listener;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a event;

    public y_2(a0_2 ad, p1_2 listener, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a event, Object continuation) {
        this.ad = ad;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        listener.a(event);
    }
}
