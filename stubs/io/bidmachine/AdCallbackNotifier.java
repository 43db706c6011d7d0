// Stand-in for the ad SDK's close notification (kind 2): it tells a full-screen listener that the ad closed, and whether it finished.
package io.bidmachine;

public final class AdCallbackNotifier implements Runnable {
    public final BidMachineAdProcessCallback processCallback;
    public final int kind;

    public AdCallbackNotifier(BidMachineAdProcessCallback processCallback, int kind) {
        this.processCallback = processCallback;
        this.kind = kind;
    }

    @Override
    public void run() {
        BidMachineAd ad = processCallback.ad;
        if (kind == 2 && ad.listener instanceof FullScreenAdListener) {
            ad.log("notify AdClosed");
            ((FullScreenAdListener) ad.listener).onAdClosed(ad, ad.isFinishTracked.get());
        }
    }
}
