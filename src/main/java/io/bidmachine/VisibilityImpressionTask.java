/*
 * Runnable that carries the full-screen ad whose process callback receives the visibility
 * impression when run.
 */
package io.bidmachine;

public final class VisibilityImpressionTask extends VisibilityImpressionBase {
    public final FullScreenAdObject fullScreenAd;

    public VisibilityImpressionTask(FullScreenAdObject fullScreenAdObject) {
        this.fullScreenAd = fullScreenAdObject;
    }
}
