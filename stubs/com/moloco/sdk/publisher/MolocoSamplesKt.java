// Stand-in for the Moloco SDK sample app's banner callbacks: each shows the created banner in the container at its format's size.
package com.moloco.sdk.publisher;

import android.util.Log;
import android.widget.FrameLayout;

import kotlin.Unit;

/**
 * Each callback logs when no banner came, else swaps it into the container, dp scaled by density
 * (320 at density 2.0 is 640 px).
 */
public final class MolocoSamplesKt {
    private MolocoSamplesKt() {
    }

    public static Object bannerSampleCallback(FrameLayout container, Banner banner, MolocoAdError.AdCreateError error) {
        return show(container, banner, error, 320, 50);
    }

    public static Object bannerTabletSampleCallback(FrameLayout container, Banner banner, MolocoAdError.AdCreateError error) {
        return show(container, banner, error, 728, 90);
    }

    public static Object mrecSampleCallback(FrameLayout container, Banner banner, MolocoAdError.AdCreateError error) {
        return show(container, banner, error, 300, 250);
    }

    private static Object show(FrameLayout container, Banner banner, MolocoAdError.AdCreateError error, int widthDp, int heightDp) {
        if (banner == null) {
            Log.w("MolocoSamples", "Banner not created: " + (error == null ? null : error.description));
        } else {
            float density = container.getResources().getDisplayMetrics().density;
            container.removeAllViews();
            container.addView(banner, new FrameLayout.LayoutParams(Math.round(widthDp * density), Math.round(heightDp * density)));
        }
        return Unit.INSTANCE;
    }
}
