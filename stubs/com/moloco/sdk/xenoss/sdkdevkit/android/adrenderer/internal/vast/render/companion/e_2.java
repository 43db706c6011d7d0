// Stand-in for the Moloco SDK's companion-ad error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2;

public final class e_2 {
    public final c_2 error;

    public e_2(c_2 error) {
        this.error = error;
    }
}
