// Stand-in for the Moloco SDK's ad renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public class g_2 {
    public k_2 adShowListener;
}
