// Stand-in for the Moloco SDK's linear-ad go-next action, with its countdown timer x.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public class j_2 implements p_2 {
    public Timer x = new Timer();

    public static class Timer {
        /** The time left, unsigned. */
        public int f;
        /** The running countdown, if any. */
        public Job e;

        /** Starts the countdown again with the time left; the countdown itself is not rebuilt. */
        public void a(long remaining) {
            e = JobKt.Job(null);
        }
    }
}
