package com.cydarex.applovin.core.ad;

import android.app.Activity;

import app.ads.listeners.InterstitialAdListener;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.cydarex.ad.base.TMDMahjongAdInterface;

/**
 * An interstitial slot. A show goes straight to the SDK, which answers displayed or display
 * failed; the user closes the ad.
 */
public class TMDMahjongAdInterstitial extends TMDMahjongAdInterface {
    public MaxInterstitialAd interstitialAd;

    @Override
    protected void load(Activity activity) {
        if (interstitialAd == null) {
            InterstitialAdListener listener = new InterstitialAdListener(this);
            interstitialAd = new MaxInterstitialAd(mUnitId, activity);
            interstitialAd.setListener(listener);
            interstitialAd.setRevenueListener(listener);
        }
        interstitialAd.loadAd();
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public void showAd(String placeId) {
        mPlaceId = placeId;
        showAd();
    }

    @Override
    public void showAd() {
        MAIN.post(() -> {
            if (interstitialAd != null) {
                interstitialAd.showAd(mPlaceId);
            } else {
                loadAd();
            }
        });
    }

    /** A full-screen ad is closed by the user. */
    @Override
    public void closeAd() {
    }

    public void onAdSdkRevenue(String networkName, double revenue) {
    }
}
