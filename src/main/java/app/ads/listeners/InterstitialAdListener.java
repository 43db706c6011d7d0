/*
 * Relays MAX interstitial callbacks, including paid-revenue events, to the wrapper passed in, and
 * logs each one under tag tmd_max. Click, impression, revenue, display-failure and close events
 * are also reported through TMDMahjongApplovinMaxMgr.AddListener with the ad attached. The boolean
 * argument is true only for display failure and close. A failed display, a close and a failed load
 * each call tryLoadAd(0L), so every cycle ends with a new load request.
 */
package app.ads.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.cydarex.applovin.core.TMDMahjongApplovinMaxMgr;
import com.cydarex.applovin.core.ad.TMDMahjongAdInterstitial;
import com.cydarex.util.debug.TMDMahjongDebug;

import callback.AdCallType;

public final class InterstitialAdListener implements MaxAdListener, MaxAdRevenueListener {
    public final TMDMahjongAdInterstitial interstitial;

    public InterstitialAdListener(TMDMahjongAdInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override // MaxAdListener
    public final void onAdClicked(MaxAd maxAd) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(interstitial.mType), " onAdClicked: ", maxAd.getAdUnitId());
        interstitial.onAdSdkClick(maxAd.getNetworkName());
        // The wrapper's click hook runs first, and only then is the click reported to the manager.
        TMDMahjongApplovinMaxMgr.AddListener(AdCallType.CALL_AD_CLICK, interstitial.mType, TMDMahjongAdInterstitial.clickParamOf(interstitial), "", false, maxAd);
    }

    @Override // MaxAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        TMDMahjongDebug.LogW("tmd_max", TMDMahjongDebug.LogAdType(interstitial.mType), " onAdDisplayFailed: code :", TMDMahjongDebug.LogStr(maxError.getCode()), ", msg : ", maxError.getMessage(), "adUnitId: ", maxAd.getAdUnitId());
        interstitial.onSdkImpressionFailed(maxAd.getNetworkName(), String.valueOf(maxError.getCode()), maxError.getMessage());
        // The reload is requested before the failure is reported to the manager, so the report
        // follows the new load request.
        interstitial.tryLoadAd(0L);
        TMDMahjongApplovinMaxMgr.AddListener(AdCallType.CALL_AD_DISPLAY_FAILED, interstitial.mType, TMDMahjongAdInterstitial.displayFailedParamOf(interstitial), "", true, maxAd);
    }

    @Override // MaxAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(interstitial.mType), " onAdDisplayed: ", maxAd.getAdUnitId());
        // getRevenue is the per-impression value from MAX. Multiplying by 1000 gives a
        // per-thousand figure, so 0.002 becomes 2.0.
        interstitial.onAdSdkImpression(maxAd.getNetworkName(), maxAd.getRevenue() * 1000.0);
        TMDMahjongApplovinMaxMgr.AddListener(AdCallType.CALL_AD_IMPRESSION, interstitial.mType, TMDMahjongAdInterstitial.impressionParamOf(interstitial), "", false, maxAd);
    }

    @Override // MaxAdListener
    public final void onAdHidden(MaxAd maxAd) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(interstitial.mType), " onAdHidden: Closed  ", maxAd.getAdUnitId());
        // The close is reported to the manager as CALL_SUCCESS before the wrapper's close hook
        // runs and before the next load is requested.
        TMDMahjongApplovinMaxMgr.AddListener(AdCallType.CALL_SUCCESS, interstitial.mType, TMDMahjongAdInterstitial.successParamOf(interstitial), "", true, maxAd);
        interstitial.onAdSdkClose(maxAd.getNetworkName());
        interstitial.tryLoadAd(0L);
    }

    @Override // MaxAdListener
    public final void onAdLoadFailed(String str, MaxError maxError) {
        TMDMahjongDebug.LogW("tmd_max", TMDMahjongDebug.LogAdType(interstitial.mType), " onAdLoadFailed: code :", TMDMahjongDebug.LogStr(maxError.getCode()), ", msg : ", maxError.getMessage(), "adUnitId: ", str);
        interstitial.onAdSdkLoadFailed(String.valueOf(maxError.getCode()), maxError.getMessage());
        // The MAX error also goes to the manager's waterfall logging, and then a new load is
        // requested immediately.
        TMDMahjongApplovinMaxMgr.getInstance().logWaterfallInfo(maxError, interstitial.mType);
        interstitial.tryLoadAd(0L);
    }

    @Override // MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(interstitial.mType), " onAdLoaded: Loaded successfully ", maxAd.getAdUnitId());
        // A load only updates the wrapper. Nothing here shows the ad, unlike the banner and native
        // listeners.
        interstitial.onAdSdkLoaded(maxAd.getNetworkName());
    }

    @Override // com.applovin.mediation.MaxAdRevenueListener
    public final void onAdRevenuePaid(MaxAd maxAd) {
        String networkName = maxAd.getNetworkName();
        // This raw revenue is passed on unscaled, while onAdDisplayed passes the same MAX value
        // multiplied by 1000.
        double revenue = maxAd.getRevenue();
        interstitial.onAdSdkRevenue(networkName, revenue);
        TMDMahjongApplovinMaxMgr.AddListener(AdCallType.CALL_Revenue, interstitial.mType, TMDMahjongAdInterstitial.revenueParamOf(interstitial), "", false, maxAd);
    }
}
