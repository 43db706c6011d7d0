/*
 * Relays MAX rewarded-ad callbacks to the wrapper it holds and tracks whether the user earned the
 * reward during the current showing. onUserRewarded sets the wrapper's rewarded flag. onAdHidden
 * reads that flag to report either CALL_SUCCESS or CALL_CLOSE to TMDMahjongApplovinMaxMgr, passes
 * it to the close hook, and then clears it. Display failures, closes and load failures each
 * request a new load, with -1L after a close and 0L otherwise.
 */
package app.ads.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.cydarex.applovin.core.TMDMahjongApplovinMaxMgr;
import com.cydarex.applovin.core.ad.TMDMahjongAdReward;
import com.cydarex.util.debug.TMDMahjongDebug;

import callback.AdCallType;

public final class RewardedAdListener implements MaxRewardedAdListener {
    public final TMDMahjongAdReward reward;

    public RewardedAdListener(TMDMahjongAdReward reward) {
        this.reward = reward;
    }

    @Override // MaxRewardedAdListener
    public final void onAdClicked(MaxAd maxAd) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(reward.mType), " onAdClicked: ", maxAd.getAdUnitId());
        // Unlike the interstitial listener, this one reports the click to the manager before the
        // wrapper's click hook runs.
        TMDMahjongApplovinMaxMgr.AddListener(AdCallType.CALL_AD_CLICK, reward.mType, TMDMahjongAdReward.clickParamOf(reward), "", false, maxAd);
        reward.onAdSdkClick(maxAd.getNetworkName());
    }

    @Override // MaxRewardedAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        TMDMahjongDebug.LogW("tmd_max", TMDMahjongDebug.LogAdType(reward.mType), " onAdDisplayFailed: code :", TMDMahjongDebug.LogStr(maxError.getCode()), ", msg : ", maxError.getMessage(), " adUnitId: ", maxAd.getAdUnitId());
        reward.onSdkImpressionFailed(maxAd.getNetworkName(), String.valueOf(maxError.getCode()), maxError.getMessage());
        reward.tryLoadAd(0L);
        TMDMahjongApplovinMaxMgr.AddListener(AdCallType.CALL_AD_DISPLAY_FAILED, reward.mType, TMDMahjongAdReward.displayFailedParamOf(reward), "", true, maxAd);
    }

    @Override // MaxRewardedAdListener
    public final void onAdDisplayed(MaxAd maxAd) {
        TMDMahjongDebug.LogW("tmd_max", TMDMahjongDebug.LogAdType(reward.mType), " onAdDisplayed: ", maxAd.getAdUnitId());
        // The per-impression revenue from MAX is multiplied by 1000 before it reaches the wrapper,
        // so 0.01 becomes 10.0.
        reward.onAdSdkImpression(maxAd.getNetworkName(), maxAd.getRevenue() * 1000.0);
        TMDMahjongApplovinMaxMgr.AddListener(AdCallType.CALL_AD_IMPRESSION, reward.mType, TMDMahjongAdReward.impressionParamOf(reward), "", false, maxAd);
    }

    @Override // MaxRewardedAdListener
    public final void onAdHidden(MaxAd maxAd) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(reward.mType), " onAdHidden: Closed ", maxAd.getAdUnitId(), " ");
        // A showing that fired onUserRewarded reports CALL_SUCCESS, and one closed without it
        // reports CALL_CLOSE. Both pass true as the boolean argument.
        if (reward.rewarded) {
            TMDMahjongApplovinMaxMgr.AddListener(AdCallType.CALL_SUCCESS, reward.mType, TMDMahjongAdReward.successParamOf(reward), "", true, maxAd);
        } else {
            TMDMahjongApplovinMaxMgr.AddListener(AdCallType.CALL_CLOSE, reward.mType, TMDMahjongAdReward.closeParamOf(reward), "", true, maxAd);
        }
        reward.onAdSdkClose(maxAd.getNetworkName(), reward.rewarded);
        // The flag is cleared only after the close hook has received it, so the next showing
        // starts unrewarded. Clearing it earlier would make every close look like a skip.
        reward.rewarded = false;
        // The reload after a close passes -1L, while the failure paths here pass 0L.
        reward.tryLoadAd(-1L);
    }

    @Override // MaxRewardedAdListener
    public final void onAdLoadFailed(String str, MaxError maxError) {
        TMDMahjongDebug.LogW("tmd_max", TMDMahjongDebug.LogAdType(reward.mType), " onAdLoadFailed code :", TMDMahjongDebug.LogStr(maxError.getCode()), ", msg : ", maxError.getMessage(), " adUnitId: ", str);
        reward.onAdSdkLoadFailed(String.valueOf(maxError.getCode()), maxError.getMessage());
        TMDMahjongApplovinMaxMgr.getInstance().logWaterfallInfo(maxError, reward.mType);
        reward.tryLoadAd(0L);
    }

    @Override // MaxRewardedAdListener
    public final void onAdLoaded(MaxAd maxAd) {
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(reward.mType), " onAdLoaded: successfully: ", maxAd.getAdUnitId());
        reward.onAdSdkLoaded(maxAd.getNetworkName());
    }

    @Override // com.applovin.mediation.MaxRewardedAdListener
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // The flag is set before the reward hook runs and is later read and cleared by onAdHidden.
        reward.rewarded = true;
        TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(reward.mType), " onUserRewarded: Distribute rewards.");
        reward.onAdSdkRewarded(maxAd.getNetworkName());
    }
}
