// Stand-in for the Moloco SDK's shared Compose state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

public final class m1_2 {
    public static final Object a = new Object();
}
