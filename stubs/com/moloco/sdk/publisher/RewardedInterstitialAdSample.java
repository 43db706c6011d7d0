// Stand-in for a Moloco SDK sample app screen: it keeps the ad, or the error, its creation gave.
package com.moloco.sdk.publisher;

import android.app.Activity;

import kotlin.Unit;

public class RewardedInterstitialAdSample extends Activity {
    public RewardedInterstitialAd rewardedInterstitialAd;
    public MolocoAdError.AdCreateError error;

    public static Object onRewardedInterstitialCreated(RewardedInterstitialAdSample activity, RewardedInterstitialAd ad, MolocoAdError.AdCreateError error) {
        activity.rewardedInterstitialAd = ad;
        activity.error = error;
        return Unit.INSTANCE;
    }
}
