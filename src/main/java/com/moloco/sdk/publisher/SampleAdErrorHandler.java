/*
 * Adapts an ad-create callback into a two-argument function. It forwards the created ad and the
 * creation error to the creation handler of one of three sample activities, chosen by kind.
 */
package com.moloco.sdk.publisher;

import android.app.Activity;

import kotlin.jvm.functions.Function2;

// Routes an ad-create callback to the sample activity selected by kind.
public final class SampleAdErrorHandler implements Function2<Object, Object, Object> {
   public final Activity activity;
   public final int kind;

   public SampleAdErrorHandler(Activity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object ad, Object error) {
      // A kind of 0 goes to the banner sample, 1 to the interstitial sample, and any other value
      // to the rewarded-interstitial sample. The activity and both arguments must match the types
      // that branch expects, or a ClassCastException is thrown.
      return this.kind != 0 ? (this.kind != 1 ? RewardedInterstitialAdSample.onRewardedInterstitialCreated((RewardedInterstitialAdSample)this.activity, (RewardedInterstitialAd)ad, (MolocoAdError.AdCreateError)error) : InterstitialAdActivitySample.onInterstitialCreated((InterstitialAdActivitySample)this.activity, (InterstitialAd)ad, (MolocoAdError.AdCreateError)error)) : BannerActivitySample.onBannerCreated((BannerActivitySample)this.activity, (Banner)ad, (MolocoAdError.AdCreateError)error);
   }
}
