/*
 * Builds the banner view once, on the first load, inside a hidden container added over the
 * activity's content, then asks the SDK for an ad on every load. Readiness comes from loadStatus
 * rather than from the SDK view. Showing and closing set mShowStatus at once and post the
 * visibility change to MAIN, so the views are only touched through that handler.
 */
package com.cydarex.applovin.core.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.listeners.BannerAdListener;
import app.ads.listeners.BannerVisibilityTask;

import com.applovin.mediation.ads.MaxAdView;
import com.cydarex.ad.TMDMahjongAdsStatus;
import com.cydarex.ad.base.TMDMahjongAdInterface;

/**
 * A banner slot: a 50 dp bar at the bottom of the screen, or at the top for type 1, hidden until
 * shown.
 */
public class TMDMahjongAdBanner extends TMDMahjongAdInterface {
    public MaxAdView adView;
    public FrameLayout bannerContainer;

    @Override
    protected void load(Activity activity) {
        // Built only once per slot, so later loads reuse the same view and container and
        // addContentView is never repeated.
        if (adView == null) {
            adView = new MaxAdView(mUnitId, activity);
            adView.setListener(new BannerAdListener(this));
            adView.setVisibility(View.GONE);
            bannerContainer = new FrameLayout(activity);
            bannerContainer.setVisibility(View.GONE);
            // Converts 50 dp to pixels; at density 2.75 this gives 137.5, which rounds to 138.
            int height = Math.round(50 * activity.getResources().getDisplayMetrics().density);
            bannerContainer.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            activity.addContentView(bannerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, mType == 1 ? Gravity.TOP : Gravity.BOTTOM));
        }
        // Runs on every call, so a reload asks the same view for a fresh ad.
        adView.loadAd();
    }

    @Override
    public boolean isReady() {
        return loadStatus == TMDMahjongAdsStatus.Ad_Ready;
    }

    @Override
    public void showAd() {
        mShowStatus = TMDMahjongAdsStatus.Ad_Show;
        MAIN.post(new BannerVisibilityTask(this, 0));
    }

    @Override
    public void closeAd() {
        mShowStatus = null;
        MAIN.post(new BannerVisibilityTask(this, 1));
    }

    /**
     * Does nothing before the first load, while adView is still null.
     */
    public void stopAutoRefresh() {
        if (adView != null) {
            adView.stopAutoRefresh();
        }
    }
}
