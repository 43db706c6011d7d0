// Stand-in for the Moloco SDK's linear-ad go-next action type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

public interface p_2 {
}
