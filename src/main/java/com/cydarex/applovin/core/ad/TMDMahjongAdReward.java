package com.cydarex.applovin.core.ad;

import android.app.Activity;

import app.ads.listeners.RewardedAdListener;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.cydarex.ad.base.TMDMahjongAdInterface;

/**
 * A rewarded slot. A show goes straight to the SDK; rewarded is set while the showing has earned
 * its reward.
 */
public class TMDMahjongAdReward extends TMDMahjongAdInterface {
    public MaxRewardedAd rewardedAd;
    public boolean rewarded;

    @Override
    protected void load(Activity activity) {
        if (rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance(mUnitId, activity);
            rewardedAd.setListener(new RewardedAdListener(this));
        }
        rewardedAd.loadAd();
    }

    @Override
    public boolean isReady() {
        return rewardedAd != null && rewardedAd.isReady();
    }

    @Override
    public void showAd(String placeId) {
        mPlaceId = placeId;
        showAd();
    }

    @Override
    public void showAd() {
        MAIN.post(() -> {
            if (rewardedAd != null) {
                rewardedAd.showAd(mPlaceId);
            } else {
                loadAd();
            }
        });
    }

    /** A full-screen ad is closed by the user. */
    @Override
    public void closeAd() {
    }

    public void onAdSdkClose(String networkName, boolean rewarded) {
        onAdSdkClose(networkName);
    }

    public void onAdSdkRewarded(String networkName) {
    }
}
