// Stand-in for the Moloco SDK's ad show listener.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2;

public interface k_2 {
    void c(c_2 error);
}
