// Stand-in for the Moloco SDK's state of a stream that has not started.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public final class InitialStreamState implements StreamState {
}
