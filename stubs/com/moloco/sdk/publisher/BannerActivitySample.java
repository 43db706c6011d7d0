// Stand-in for a Moloco SDK sample app screen: it keeps the ad, or the error, its creation gave.
package com.moloco.sdk.publisher;

import android.app.Activity;

import kotlin.Unit;

public class BannerActivitySample extends Activity {
    public Banner banner;
    public MolocoAdError.AdCreateError error;

    public static Object onBannerCreated(BannerActivitySample activity, Banner ad, MolocoAdError.AdCreateError error) {
        activity.banner = ad;
        activity.error = error;
        return Unit.INSTANCE;
    }
}
