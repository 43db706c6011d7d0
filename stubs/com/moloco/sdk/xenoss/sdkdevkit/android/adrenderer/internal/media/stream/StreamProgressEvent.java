// Stand-in for the Moloco SDK's state of a stream that has progressed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public final class StreamProgressEvent implements StreamState {
    public final StreamProgress progress;

    public StreamProgressEvent(StreamProgress progress) {
        this.progress = progress;
    }
}
