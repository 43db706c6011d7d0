/*
 * Switches a MAX banner between shown and hidden as a Runnable. Showing resumes auto-refresh on
 * the ad view and makes both the view and its container visible. Hiding stops refresh and sets
 * both to GONE, so they take no layout space.
 */
package app.ads.listeners;

import android.view.View;

import com.cydarex.applovin.core.ad.TMDMahjongAdBanner;
import com.cydarex.util.debug.TMDMahjongDebug;

public final class BannerVisibilityTask implements Runnable {
    public final int mode;
    public final TMDMahjongAdBanner banner;

    public BannerVisibilityTask(TMDMahjongAdBanner banner,int mode) {
        this.mode = mode;
        this.banner = banner;
    }

    // mode 0 shows the banner, any other value hides it
    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    if (banner.adView != null) {
                        // Refresh is restarted before the view becomes visible. The container is
                        // handled separately because either reference may be null without the
                        // other.
                        banner.adView.startAutoRefresh();
                        banner.adView.setVisibility(View.VISIBLE);
                    }
                    if (banner.bannerContainer != null) {
                        banner.bannerContainer.setVisibility(View.VISIBLE);
                    }
                    return;
                } catch (Exception e) {
                    TMDMahjongDebug.LogE("tmd_max", e);
                    return;
                }
            default:
                try {
                    // This is called on the banner wrapper rather than on the view, so it runs
                    // even when adView is null. Only the visibility changes below are guarded.
                    banner.stopAutoRefresh();
                    if (banner.adView != null) {
                        banner.adView.setVisibility(View.GONE);
                    }
                    if (banner.bannerContainer != null) {
                        banner.bannerContainer.setVisibility(View.GONE);
                    }
                    return;
                } catch (Exception e2) {
                    TMDMahjongDebug.LogE("tmd_max", e2);
                    return;
                }
        }
    }
}
