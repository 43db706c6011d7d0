/* Stand-in for Moloco's publisher-side ad (Moloco is not served): its scope runs the ad's events. */
package com.moloco.sdk.internal.publisher;

import java.util.concurrent.Executor;

public class a0_2 {
    public final Executor j;

    public a0_2(Executor j) {
        this.j = j;
    }
}
