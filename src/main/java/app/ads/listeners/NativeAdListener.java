/*
 * Routes MAX native-ad callbacks to one of two kinds of owner, chosen by mode: 0 casts the owner
 * to TMDMahjongAdNative, and any other value to TMDMahjongAdNativeBanner. Each callback logs under
 * tag tmd_max with the owner's ad type and then drives the owner. Clicks go to its click hook.
 * Failures set loadStatus to Ad_Failed, log the waterfall and request a new load at once. Loads
 * store the new ad and view on the owner and show them when its ready or show state calls for it.
 * Expiry is only logged.
 */
package app.ads.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.cydarex.ad.TMDMahjongAdsStatus;
import com.cydarex.applovin.core.TMDMahjongApplovinMaxMgr;
import com.cydarex.applovin.core.ad.TMDMahjongAdNative;
import com.cydarex.applovin.core.ad.TMDMahjongAdNativeBanner;
import com.cydarex.util.debug.TMDMahjongDebug;

public final class NativeAdListener extends MaxNativeAdListener {
    public final int mode;
    public final NativeAdOwner owner;

    // mode 0 serves a TMDMahjongAdNative, any other value a TMDMahjongAdNativeBanner
    public NativeAdListener(NativeAdOwner owner,int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdClicked(MaxAd maxAd) {
        switch (mode) {
            case 0:
                TMDMahjongAdNative tmdman=(TMDMahjongAdNative)owner;
                TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(tmdman.mType),
                        " onNativeAdClicked: ", maxAd.getAdUnitId());
                tmdman.onAdSdkClick(maxAd.getNetworkName());
                return;
            default:
                // Both branches do the same work and differ only in which concrete type the owner
                // is cast to.
                TMDMahjongAdNativeBanner banner=(TMDMahjongAdNativeBanner)owner;
                TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(banner.mType),
                        " onNativeAdClicked: ", maxAd.getAdUnitId());
                banner.onAdSdkClick(maxAd.getNetworkName());
                return;
        }
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdExpired(MaxAd maxAd) {
        switch (mode) {
            case 0:
                TMDMahjongAdNative tmdman=(TMDMahjongAdNative)owner;
                TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(tmdman.mType),
                        " onNativeAdExpired: ", maxAd.getAdUnitId());
                // An expired ad is neither removed nor reloaded here, so the owner keeps its
                // current loadedAd.
                return;
            default:
                TMDMahjongAdNativeBanner banner=(TMDMahjongAdNativeBanner)owner;
                TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(banner.mType),
                        " onNativeAdExpired: ", maxAd.getAdUnitId());
                return;
        }
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
        switch (mode) {
            case 0:
                TMDMahjongAdNative tmdman=(TMDMahjongAdNative)owner;
                TMDMahjongDebug.LogW("tmd_max", TMDMahjongDebug.LogAdType(tmdman.mType),
                        " onNativeAdLoadFailed: code ", TMDMahjongDebug.LogStr(maxError.getCode()), ",Message:", maxError.getMessage());
                tmdman.onAdSdkLoadFailed(String.valueOf(maxError.getCode()), maxError.getMessage());
                // The failure hook runs before loadStatus becomes Ad_Failed, so that hook still
                // sees the previous status.
                tmdman.loadStatus = TMDMahjongAdsStatus.Ad_Failed;
                TMDMahjongApplovinMaxMgr.getInstance().logWaterfallInfo(maxError, tmdman.mType);
                tmdman.tryLoadAd(0L);
                return;
            default:
                TMDMahjongAdNativeBanner banner=(TMDMahjongAdNativeBanner)owner;
                TMDMahjongDebug.LogW("tmd_max", TMDMahjongDebug.LogAdType(banner.mType),
                        " onNativeAdLoadFailed: code ", TMDMahjongDebug.LogStr(maxError.getCode()), ",Message:", maxError.getMessage());
                // Here the order is reversed: loadStatus is already Ad_Failed when
                // onAdSdkLoadFailed runs.
                banner.loadStatus = TMDMahjongAdsStatus.Ad_Failed;
                banner.onAdSdkLoadFailed(String.valueOf(maxError.getCode()), maxError.getMessage());
                TMDMahjongApplovinMaxMgr.getInstance().logWaterfallInfo(maxError,banner.mType);
                banner.tryLoadAd(0L);
                return;
        }
    }

    @Override // com.applovin.mediation.nativeAds.MaxNativeAdListener
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        switch (mode) {
            case 0:
                TMDMahjongAdNative tmdman=(TMDMahjongAdNative)owner;
                TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(tmdman.mType),
                        " onNativeAdLoaded: Loaded successfully.: ", maxAd.getAdUnitId());
                tmdman.onAdSdkLoaded(maxAd.getNetworkName());

                // The previously held ad is destroyed through adLoader before it is replaced, so
                // the owner never keeps two loaded ads. On the first load, loadedAd is null and
                // this step is skipped.
                if (tmdman.loadedAd != null) {
                    tmdman.adLoader.destroy(tmdman.loadedAd);
                    tmdman.loadedAd = null;
                }

                tmdman.loadedAd = maxAd;
                tmdman.nativeAdView = maxNativeAdView;
                // Ad_Ready shows the new ad directly. If the owner is already in Ad_Show instead,
                // onAdShow runs first and the view is shown again with the fresh content. In any
                // other state the ad is only stored until a later show.
                if (TMDMahjongAdNative.readyStatusOf(tmdman) == TMDMahjongAdsStatus.Ad_Ready) {
                    tmdman.showAd();
                } else if (TMDMahjongAdNative.showStatusOf(tmdman) == TMDMahjongAdsStatus.Ad_Show) {
                    tmdman.onAdShow();
                    tmdman.showAd();
                }
                return;
            default:
                TMDMahjongAdNativeBanner banner=(TMDMahjongAdNativeBanner)owner;
                TMDMahjongDebug.LogD("tmd_max", TMDMahjongDebug.LogAdType(banner.mType),
                        " onNativeAdLoaded Loaded successfully.: ", maxAd.getAdUnitId());
                banner.onAdSdkLoaded(maxAd.getNetworkName());
                // The banner owner clears its previous ad through onDestroy rather than
                // adLoader.destroy, before the new ad and view are stored.
                banner.onDestroy();
                banner.loadedAd = maxAd;
                banner.nativeAdView = maxNativeAdView;
                // A null view is logged as a configuration error but is still stored, and the
                // ready and show checks below run anyway.
                if (maxNativeAdView==null) {
                    TMDMahjongDebug.LogE("tmd_max",
                            TMDMahjongDebug.LogAdType(banner.mType)
                                    + " The background configuration error of native banner scenes should choose small");
                }
                if (TMDMahjongAdNativeBanner.readyStatusOf(banner) == TMDMahjongAdsStatus.Ad_Ready) {
                    banner.showAd();
                } else if (TMDMahjongAdNativeBanner.showStatusOf(banner) == TMDMahjongAdsStatus.Ad_Show) {
                    banner.onAdShow();
                    banner.showAd();
                }
                return;
        }
    }
}
