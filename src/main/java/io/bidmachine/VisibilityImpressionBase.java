package io.bidmachine;

public abstract class VisibilityImpressionBase implements Runnable {
    @Override
    public final void run() {
        ((VisibilityImpressionTask)this).fullScreenAd.getProcessCallback().processVisibilityTrackerImpression();
    }
}
