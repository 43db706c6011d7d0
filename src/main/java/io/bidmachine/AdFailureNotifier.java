/*
 * Runnable that delivers a load failure or a show failure to the ad's listener. Kind 0 reports a
 * load failure, and any other kind reports a show failure.
 */
package io.bidmachine;

public final class AdFailureNotifier implements Runnable {
    public final core.AdError error;
    public final BidMachineAdProcessCallback processCallback;
    public final int kind;

    public AdFailureNotifier(BidMachineAdProcessCallback processCallback, core.AdError error, int kind) {
        this.kind = kind;
        this.processCallback = processCallback;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BidMachineAd loadFailAd = this.processCallback.ad;
                // Nothing is logged or delivered when the ad has no listener; the listener field
                // is read when run, not at construction.
                if (loadFailAd.listener != null) {
                    loadFailAd.log("notify AdLoadFailed");
                    loadFailAd.listener.onAdLoadFailed(loadFailAd, this.error);
                    return;
                }
                return;
            default:
                // Every kind other than 0 ends up here, so 0 is the only value that tells load
                // failures apart from show failures.
                BidMachineAd showFailAd = this.processCallback.ad;
                if (showFailAd.listener != null) {
                    showFailAd.log("notify AdShowFailed");
                    showFailAd.listener.onAdShowFailed(showFailAd, this.error);
                    return;
                }
        }
    }
}
