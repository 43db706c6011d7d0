// Stand-in for AppLovin MAX's full-screen ads: a load answers on the main thread with a placeholder ad of the stand-in's own network (no fill for an empty ad unit), a show reports the ad displayed and paid, and it stays on screen until the user closes it.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public abstract class FullscreenAd {
    /** The full-screen ad on screen, or null. */
    public static FullscreenAd shown;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAdFormat format;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;
    private MaxAd showing;
    private boolean loading;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void loadAd() {
        if (loading || loaded != null) {
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No fill"));
            } else {
                loaded = new MaxAd(adUnitId, format, 0.0, null);
                listener.onAdLoaded(loaded);
            }
        });
    }

    public void showAd(String placement) {
        if (loaded == null || shown != null) {
            listener.onAdDisplayFailed(new MaxAd(adUnitId, format, 0.0, placement),
                    new MaxError(MaxError.FULLSCREEN_AD_NOT_READY, "Ad not ready to show"));
            return;
        }
        showing = new MaxAd(adUnitId, format, loaded.getRevenue(), placement);
        loaded = null;
        shown = this;
        listener.onAdDisplayed(showing);
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(showing);
        }
    }

    /**
     * The user closes the full-screen ad on screen; a rewarded ad earns its reward first when it
     * was watched to the end.
     */
    public static void userClose(boolean watchedToEnd) {
        FullscreenAd ad = shown;
        if (ad == null) {
            return;
        }
        shown = null;
        if (watchedToEnd && ad.listener instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) ad.listener).onUserRewarded(ad.showing, new MaxReward());
        }
        ad.listener.onAdHidden(ad.showing);
    }
}
