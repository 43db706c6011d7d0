// Stand-in for the Moloco SDK's stream state type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public interface StreamState {
}
