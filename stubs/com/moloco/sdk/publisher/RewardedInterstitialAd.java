// Stand-in for the Moloco SDK's rewarded interstitial ad.
package com.moloco.sdk.publisher;

public class RewardedInterstitialAd {
}
