package com.cydarex.ad.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.ad.TMDMahjongAdsStatus;
import com.cydarex.ad.data.TMDMahjongAdParam;

/**
 * One ad slot of an ad module: its type, its ad unit and the state of its ad. The wrapper of each
 * format loads, shows and closes the ad on the main thread; the SDK's listeners call the onAdSdk
 * hooks, which keep that state.
 */
public abstract class TMDMahjongAdInterface {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    public int mType;
    public String mUnitId;
    /** Ad_Ready once an ad is loaded, Ad_Failed after a failed load. */
    public TMDMahjongAdsStatus loadStatus;
    /** Ad_Ready while a show waits for the load, Ad_Show while the ad is on screen. */
    protected TMDMahjongAdsStatus mShowStatus;
    /** The place the ad was last asked to show for. */
    protected String mPlaceId = "";
    private int retryAttempt;

    public abstract boolean isReady();

    /** Shows the loaded ad now. */
    public abstract void showAd();

    public abstract void closeAd();

    /** Creates the SDK's ad objects on the first call, and loads. */
    protected abstract void load(Activity activity);

    /** Loads on the main thread once the activity is up. */
    public void loadAd() {
        MAIN.post(() -> {
            Activity activity = ServiceLocator.activityHost().getActivity();
            if (activity != null) {
                load(activity);
            }
        });
    }

    /**
     * Loads after delayMs; 0 retries as soon as the failures so far allow (at once when there were
     * none, then after 2, 4 ... 64 seconds), and a negative delay loads at once.
     */
    public void tryLoadAd(long delayMs) {
        long delay = delayMs > 0 ? delayMs : delayMs == 0 && retryAttempt > 0 ? 1000L << Math.min(6, retryAttempt) : 0;
        MAIN.postDelayed(this::loadAd, delay);
    }

    /** Shows the ad for placeId: at once when it is loaded, else once the load asked for here ends. */
    public void showAd(String placeId) {
        mPlaceId = placeId;
        if (isReady()) {
            showAd();
        } else {
            mShowStatus = TMDMahjongAdsStatus.Ad_Ready;
            loadAd();
        }
    }

    public void showAd(TMDMahjongAdParam param) {
        showAd(param.mCpPlaceId);
    }

    public void onAdSdkLoaded(String networkName) {
        loadStatus = TMDMahjongAdsStatus.Ad_Ready;
        retryAttempt = 0;
    }

    public void onAdSdkLoadFailed(String code, String message) {
        loadStatus = TMDMahjongAdsStatus.Ad_Failed;
        retryAttempt++;
    }

    public void onAdSdkClick(String networkName) {
    }

    public void onAdSdkImpression(String networkName, double ecpm) {
        mShowStatus = TMDMahjongAdsStatus.Ad_Show;
    }

    public void onSdkImpressionFailed(String networkName, String code, String message) {
        mShowStatus = null;
    }

    public void onAdSdkClose(String networkName) {
        mShowStatus = null;
    }

    public static String clickParamOf(TMDMahjongAdInterface ad) {
        return ad.mPlaceId;
    }

    public static String impressionParamOf(TMDMahjongAdInterface ad) {
        return ad.mPlaceId;
    }

    public static String displayFailedParamOf(TMDMahjongAdInterface ad) {
        return ad.mPlaceId;
    }

    public static String successParamOf(TMDMahjongAdInterface ad) {
        return ad.mPlaceId;
    }

    public static String closeParamOf(TMDMahjongAdInterface ad) {
        return ad.mPlaceId;
    }

    public static String revenueParamOf(TMDMahjongAdInterface ad) {
        return ad.mPlaceId;
    }

    public static TMDMahjongAdsStatus readyStatusOf(TMDMahjongAdInterface ad) {
        return ad.mShowStatus;
    }

    public static TMDMahjongAdsStatus showStatusOf(TMDMahjongAdInterface ad) {
        return ad.mShowStatus;
    }
}
