package app.ads.listeners;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.cydarex.ad.TMDMahjongAdsStatus;
import com.cydarex.ad.base.TMDMahjongAdInterface;
import com.cydarex.applovin.core.ad.TMDMahjongAdNative;

/**
 * A native slot (a native ad or a native banner): its loader, and the loaded ad with its view.
 */
public abstract class NativeAdOwner extends TMDMahjongAdInterface {
    public MaxNativeAdLoader adLoader;
    public MaxAd loadedAd;
    public MaxNativeAdView nativeAdView;

    @Override
    protected void load(Activity activity) {
        if (adLoader == null) {
            adLoader = new MaxNativeAdLoader(mUnitId, activity);
            adLoader.setNativeAdListener(new NativeAdListener(this, this instanceof TMDMahjongAdNative ? 0 : 1));
        }
        adLoader.loadAd();
    }

    @Override
    public boolean isReady() {
        return nativeAdView != null;
    }

    /** The loaded ad is going on screen. */
    public void onAdShow() {
        mShowStatus = TMDMahjongAdsStatus.Ad_Show;
    }
}
