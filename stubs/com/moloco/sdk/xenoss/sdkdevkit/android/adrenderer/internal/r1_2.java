// Stand-in for the Moloco SDK's VAST ad renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2;

public class r1_2 extends g_2 {
    public static int n;
}
