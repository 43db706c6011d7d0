/*
 * Applies one of three view changes to a native ad's container as a Runnable: clearing and hiding
 * it, forcing a re-layout, or placing the loaded native view into it. Only the hide and show paths
 * check references and catch exceptions, which they log under tag tmd_max.
 */
package app.ads.listeners;

import android.view.View;

import com.cydarex.applovin.core.ad.TMDMahjongAdNative;
import com.cydarex.util.debug.TMDMahjongDebug;

public final class NativeAdVisibilityTask implements Runnable {
    public final int mode;
    public final TMDMahjongAdNative nativeAd;

    public NativeAdVisibilityTask(TMDMahjongAdNative nativeAd,int mode) {
        this.mode = mode;
        this.nativeAd = nativeAd;
    }

    // mode 0 hides the ad, mode 1 re-lays out the container, any other value shows the loaded ad
    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    if (nativeAd.container != null) {
                        nativeAd.container.removeAllViews();
                        nativeAd.container.setVisibility(View.GONE);
                    }
                    return;
                } catch (Exception e) {
                    TMDMahjongDebug.LogE("tmd_max", e);
                    return;
                }
            case 1:
                nativeAd.container.requestLayout();
                return;
            default:
                try {
                    if (nativeAd.container != null && nativeAd.nativeAdView != null) {
                        // Old children are removed first, so the container holds only the current
                        // native view and addView is never handed a view that is already attached
                        // to it.
                        nativeAd.container.removeAllViews();
                        nativeAd.container.setVisibility(View.VISIBLE);
                        nativeAd.container.addView(nativeAd.nativeAdView);
                        // After a successful placement, the next load is requested with 30000L;
                        // the failure paths in NativeAdListener pass 0L.
                        nativeAd.tryLoadAd(30000L);
                    }
                    return;
                } catch (Exception e2) {
                    TMDMahjongDebug.LogE("tmd_max", e2);
                    return;
                }
        }
    }
}
