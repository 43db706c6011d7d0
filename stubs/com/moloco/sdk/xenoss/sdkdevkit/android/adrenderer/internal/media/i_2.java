// Stand-in for a Moloco SDK media stream request.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public class i_2 {
}
