// Stand-in for a Moloco SDK sample app screen: it keeps the ad, or the error, its creation gave.
package com.moloco.sdk.publisher;

import android.app.Activity;

import kotlin.Unit;

public class InterstitialAdActivitySample extends Activity {
    public InterstitialAd interstitialAd;
    public MolocoAdError.AdCreateError error;

    public static Object onInterstitialCreated(InterstitialAdActivitySample activity, InterstitialAd ad, MolocoAdError.AdCreateError error) {
        activity.interstitialAd = ad;
        activity.error = error;
        return Unit.INSTANCE;
    }
}
