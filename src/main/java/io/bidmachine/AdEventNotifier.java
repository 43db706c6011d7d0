/*
 * Runnable that delivers one ad lifecycle event to the ad's listener, chosen by eventType: 0
 * loaded, 1 impression, 2 clicked, 3 rewarded, and any other value expired. Each branch logs and
 * calls the listener only if one is set at run time.
 */
package io.bidmachine;

public final class AdEventNotifier implements Runnable {
    public final int eventType;
    public final BidMachineAdProcessCallback processCallback;

    public AdEventNotifier(BidMachineAdProcessCallback processCallback, int eventType) {
        this.eventType = eventType;
        this.processCallback = processCallback;
    }

    @Override
    public void run() {
        // The listener is read from the ad when the task runs, so whatever listener is set at that
        // moment is the one that is called.
        switch (this.eventType) {
            case 0:
                BidMachineAd loadedAd = this.processCallback.ad;
                if (loadedAd.listener != null) {
                    loadedAd.log("notify AdLoaded");
                    loadedAd.listener.onAdLoaded(loadedAd);
                }
                return;
            case 1:
                BidMachineAd impressionAd = this.processCallback.ad;
                if (impressionAd.listener != null) {
                    impressionAd.log("notify AdImpression");
                    impressionAd.listener.onAdImpression(impressionAd);
                }
                return;
            case 2:
                BidMachineAd clickedAd = this.processCallback.ad;
                if (clickedAd.listener != null) {
                    clickedAd.log("notify AdClicked");
                    clickedAd.listener.onAdClicked(clickedAd);
                }
                return;
            case 3:
                BidMachineAd rewardedAd = this.processCallback.ad;
                // Rewards go only to listeners that implement AdRewardedListener; a plain listener
                // gets neither the log line nor a call.
                if(rewardedAd.listener instanceof AdRewardedListener) {
                    rewardedAd.log("notify AdRewarded");
                    ((AdRewardedListener)rewardedAd.listener).onAdRewarded(rewardedAd);
                }
                return;
        }
        // Reached for every eventType outside 0 to 3; BidMachineAdProcessCallback posts 4 here
        // when the ad expires.
        BidMachineAd expiredAd = this.processCallback.ad;
        if(expiredAd.listener != null) {
            expiredAd.log("notify AdExpired");
            expiredAd.listener.onAdExpired(expiredAd);
        }
    }
}
