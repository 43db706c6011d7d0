/*
 * Receives MAX banner callbacks, logs each event under tag tmd_max, and forwards it to the banner
 * wrapper the listener was built with. Clicks and impressions are also reported through
 * TMDMahjongApplovinMaxMgr.AddListener with the ad attached. Failures, closes and loads are passed
 * only to the wrapper. When an ad loads, the wrapper's ready and show states decide whether the
 * new ad is shown at once or its auto-refresh is stopped. Collapse and expand events are ignored.
 */
package app.ads.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.cydarex.ad.TMDMahjongAdsStatus;
import com.cydarex.applovin.core.TMDMahjongApplovinMaxMgr;
import com.cydarex.applovin.core.ad.TMDMahjongAdBanner;
import com.cydarex.util.debug.TMDMahjongDebug;

import callback.AdCallType;

public final class BannerAdListener implements MaxAdViewAdListener {
    public final TMDMahjongAdBanner banner;

    public BannerAdListener(TMDMahjongAdBanner banner) {
        this.banner = banner;
    }

    @Override // MaxAdViewAdListener
    public final void onAdClicked(MaxAd maxAd) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(banner.mType), " onAdClicked: ", maxAd.getAdUnitId());
        banner.onAdSdkClick(maxAd.getNetworkName());
        TMDMahjongApplovinMaxMgr.AddListener(AdCallType.CALL_AD_CLICK, banner.mType, TMDMahjongAdBanner.clickParamOf(banner), "", false, maxAd);
    }

    @Override // MaxAdViewAdListener
    public final void onAdCollapsed(MaxAd maxAd) {
    }

    @Override // MaxAdViewAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        TMDMahjongDebug.LogW("tmd_max", TMDMahjongDebug.LogAdType(banner.mType), " onAdDisplayFailed: ", maxError.getMessage());
        banner.onSdkImpressionFailed(maxAd.getNetworkName(), String.valueOf(maxError.getCode()), maxError.getMessage());
    }

    @Override // MaxAdViewAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(banner.mType), " onAdDisplayed: ", maxAd.getAdUnitId());
        // Banners report a fixed 0.0 here, while the full-screen listeners pass the ad's revenue
        // scaled by 1000.
        banner.onAdSdkImpression(maxAd.getNetworkName(), 0.0);
        TMDMahjongApplovinMaxMgr.AddListener(AdCallType.CALL_AD_IMPRESSION, banner.mType, TMDMahjongAdBanner.impressionParamOf(banner), "", false, maxAd);
    }

    @Override // MaxAdViewAdListener
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override // MaxAdViewAdListener
    public final void onAdHidden(MaxAd maxAd) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(banner.mType), " onAdHidden: Close ", maxAd.getAdUnitId());
        banner.onAdSdkClose(maxAd.getNetworkName());
    }

    @Override // MaxAdViewAdListener
    public final void onAdLoadFailed(String str, MaxError maxError) {
        TMDMahjongDebug.LogW("tmd_max", TMDMahjongDebug.LogAdType(banner.mType), " onAdLoadFailed: ", maxError.getMessage());
        banner.onAdSdkLoadFailed(String.valueOf(maxError.getCode()), maxError.getMessage());
        // Besides the wrapper's failure hook, the MAX error is also handed to the manager's
        // waterfall logging for this ad type.
        TMDMahjongApplovinMaxMgr.getInstance().logWaterfallInfo(maxError, banner.mType);
    }

    @Override // MaxAdViewAdListener
    public final void onAdLoaded(MaxAd maxAd) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(banner.mType), " onAdLoaded: Loaded successfully", maxAd.getAdUnitId());
        banner.onAdSdkLoaded(maxAd.getNetworkName());
        // A banner marked Ad_Ready is shown as soon as its ad arrives. One that is neither ready
        // nor in Ad_Show keeps the loaded ad, but auto-refresh is stopped if the view exists. A
        // banner already in Ad_Show passes both checks and is left unchanged.
        if (TMDMahjongAdBanner.readyStatusOf(banner) == TMDMahjongAdsStatus.Ad_Ready) {
            banner.showAd();
        } else if (TMDMahjongAdBanner.showStatusOf(banner) != TMDMahjongAdsStatus.Ad_Show && banner.adView != null) {
            banner.stopAutoRefresh();
        }
    }
}
