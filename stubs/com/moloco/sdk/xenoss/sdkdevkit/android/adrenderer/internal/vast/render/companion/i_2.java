// Stand-in for the Moloco SDK's companion ad: it keeps the last error reported.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public class i_2 {
    public e_2 error;

    public void a(e_2 error) {
        this.error = error;
    }
}
