// Stand-in for the Moloco SDK's stream source type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public interface StreamSource {
}
