// Stand-in for the ad SDK's rewarded ad listener: it also hears when the reward is earned.
package io.bidmachine;

public interface AdRewardedListener extends FullScreenAdListener {
    void onAdRewarded(IAd ad);
}
