// Stand-in for the Moloco SDK's publisher helpers.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2;

public final class g0_2 {
    /** The internal error a renderer error is reported as. */
    public static c_2 o(d_2 error) {
        return new c_2(error);
    }
}
