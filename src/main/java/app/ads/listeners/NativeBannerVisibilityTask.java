/*
 * Shows or hides a native banner as a Runnable, moving its native view into or out of the ad
 * container and toggling the surrounding banner layout. Any exception is logged under tag tmd_max
 * and swallowed.
 */
package app.ads.listeners;

import android.view.View;

import com.cydarex.applovin.core.ad.TMDMahjongAdNativeBanner;
import com.cydarex.util.debug.TMDMahjongDebug;

public final class NativeBannerVisibilityTask implements Runnable {
    public final int mode;
    public final TMDMahjongAdNativeBanner nativeBanner;

    public NativeBannerVisibilityTask(TMDMahjongAdNativeBanner nativeBanner,int mode) {
        this.mode = mode;
        this.nativeBanner = nativeBanner;
    }

    // mode 0 shows the loaded ad, any other value hides it
    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    // Showing needs the layout, the native view and the container. If any of them
                    // is null, nothing changes and no reload is requested.
                    if (nativeBanner.bannerLayout != null && nativeBanner.nativeAdView != null && nativeBanner.adContainer != null) {
                        nativeBanner.adContainer.removeAllViews();
                        nativeBanner.adContainer.addView(nativeBanner.nativeAdView);
                        nativeBanner.bannerLayout.setVisibility(View.VISIBLE);
                        // The next load is requested with 30000L only after the view is in place.
                        nativeBanner.tryLoadAd(30000L);
                    }
                    return;
                } catch (Exception e) {
                    TMDMahjongDebug.LogE("tmd_max", e);
                    return;
                }
            default:
                try {
                    // Hiding empties the container but leaves nativeAdView set on the owner, so a
                    // later show can add the same view again.
                    if (nativeBanner.bannerLayout != null && nativeBanner.adContainer != null) {
                        nativeBanner.adContainer.removeAllViews();
                        nativeBanner.bannerLayout.setVisibility(View.GONE);
                    }
                    return;
                } catch (Exception e2) {
                    TMDMahjongDebug.LogE("tmd_max", e2);
                    return;
                }
        }
    }
}
