// Stand-in for the Moloco SDK's state of a stream that failed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public final class FailedStreamState implements StreamState {
    public final Throwable error;

    public FailedStreamState(Throwable error) {
        this.error = error;
    }
}
