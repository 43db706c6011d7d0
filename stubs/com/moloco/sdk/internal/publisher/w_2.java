/* Stand-in for a Moloco coroutine block (Moloco is not served): hands the bid of the shown ad to the listener. */
package com.moloco.sdk.internal.publisher;

public final class w_2 implements Runnable {
    public final a0_2 ad;
    public final p1_2 listener;
    public final com.moloco.sdk.internal.ortb.model.f_2 event;

    public w_2(a0_2 ad, p1_2 listener, com.moloco.sdk.internal.ortb.model.f_2 event, Object continuation) {
        this.ad = ad;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        listener.a(event);
    }
}
