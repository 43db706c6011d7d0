/*
 * Builds a hidden full-width bar on the first load, holding an inner container of the native
 * banner height, adds it over the activity, and lets NativeAdOwner load the ad. A show first calls
 * onAdShow, and a close first clears mShowStatus; each then posts a visibility task to MAIN.
 * onDestroy hands the loaded ad back to adLoader.
 */
package com.cydarex.applovin.core.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.listeners.NativeAdOwner;
import app.ads.listeners.NativeBannerVisibilityTask;
import app.device.DeviceUtil;

/**
 * A native banner slot: a bar of the native banner height at the bottom of the screen, or at the
 * top for type 9, hidden until shown.
 */
public class TMDMahjongAdNativeBanner extends NativeAdOwner {
    public FrameLayout bannerLayout;
    public FrameLayout adContainer;

    @Override
    protected void load(Activity activity) {
        // Built once, so repeated loads don't stack extra bars over the activity.
        if (bannerLayout == null) {
            bannerLayout = new FrameLayout(activity);
            bannerLayout.setVisibility(View.GONE);
            adContainer = new FrameLayout(activity);
            // The height is treated as dp and scaled by density; 60 dp at density 3 gives 180 px.
            int height = Math.round(DeviceUtil.getNativeBannerHeight() * activity.getResources().getDisplayMetrics().density);
            bannerLayout.addView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            activity.addContentView(bannerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, mType == 9 ? Gravity.TOP : Gravity.BOTTOM));
        }
        super.load(activity);
    }

    @Override
    public void showAd() {
        onAdShow();
        MAIN.post(new NativeBannerVisibilityTask(this, 0));
    }

    @Override
    public void closeAd() {
        mShowStatus = null;
        MAIN.post(new NativeBannerVisibilityTask(this, 1));
    }

    /** Lets go of the loaded ad. */
    public void onDestroy() {
        // Clearing loadedAd after destroying it keeps a second onDestroy from destroying the same
        // ad again.
        if (loadedAd != null) {
            adLoader.destroy(loadedAd);
            loadedAd = null;
        }
    }
}
