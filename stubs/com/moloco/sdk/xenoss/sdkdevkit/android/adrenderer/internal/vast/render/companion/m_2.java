// Stand-in for the Moloco SDK's companion-ad state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public class m_2 {
}
