// Stand-in for a Moloco SDK internal ad error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public class c_2 {
    public final Object cause;

    public c_2(Object cause) {
        this.cause = cause;
    }
}
