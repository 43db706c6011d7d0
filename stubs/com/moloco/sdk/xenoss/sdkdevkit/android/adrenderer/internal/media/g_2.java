// Stand-in for a Moloco SDK media download request.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public class g_2 {
}
