/*
 * Robolectric tests for the AppLovin MAX ad manager, driven through the JniService entry points
 * the game calls. setUp resets the fullscreen ad, the activity host and the manager singleton,
 * sets the game listener before Init so the init event is heard, then starts the activity so every
 * slot loads. The game listener writes each callback into one list, with statuses named by their
 * AdCallType, and most tests compare that list in order. The tests cover slot creation, banner,
 * interstitial, rewarded and native show/close cycles, load retry timing, revenue fan-out to
 * Firebase, the game, trackers and Singular, and the mediation debugger.
 */
package com.cydarex.applovin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.listeners.InterstitialAdListener;
import app.tracking.AdEventListener;

import callback.AdCallType;

import com.alibaba.fastjson2.ServiceLocator;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.FullscreenAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.cydarex.ad.TMDMahjongAdListener;
import com.cydarex.ad.base.TMDMahjongAdInterface;
import com.cydarex.ad.data.TMDMahjongAdInfo;
import com.cydarex.ad.data.TMDMahjongAdRevenueData;
import com.cydarex.applovin.core.ad.TMDMahjongAdBanner;
import com.cydarex.applovin.core.ad.TMDMahjongAdInterstitial;
import com.cydarex.applovin.core.ad.TMDMahjongAdNative;
import com.cydarex.applovin.core.ad.TMDMahjongAdNativeBanner;
import com.cydarex.happy.base.BaseAppActivity;
import com.cydarex.happy.service.JniService;
import com.cydarex.pool.thread.TMDMahjongThreadPool;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.Singular;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Synchronized because ad callbacks can arrive from the thread pool as well as from the main
     * looper.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    private TMDMahjongApplovinMaxMgr manager;

    /** The game's listener: notes each event with its type or status and place. */
    private final TMDMahjongAdListener game = new TMDMahjongAdListener() {
        @Override public void initStartSdk() { heard.add("init"); }
        @Override public void onAdRevenueListen(TMDMahjongAdInfo info) { heard.add("revenue " + info.mType + " " + info.mRevenue); }
        @Override public void onAdImpressionListen(TMDMahjongAdInfo info) { heard.add("impression " + info.mType + " " + info.mPlaceId); }
        @Override public void onAdStatusListen(TMDMahjongAdInfo info) { heard.add("status " + name(info) + " " + info.mPlaceId); }
        @Override public void onVideoAdReward(TMDMahjongAdInfo info) { heard.add("reward " + name(info)); }
    };

    /**
     * Maps a status number back to its AdCallType name and falls back to the bare number, so an
     * unknown status still shows up in the list.
     */
    private static String name(TMDMahjongAdInfo info) {
        for (AdCallType type : AdCallType.values()) {
            if (type.status == info.mStatus) {
                return type.name();
            }
        }
        return String.valueOf(info.mStatus);
    }

    /** An interstitial slot that counts its failed loads. */
    public static final class CountingInterstitial extends TMDMahjongAdInterstitial {
        /**
         * Load failures seen on this slot, counted before the base class schedules its retry.
         */
        int failures;

        @Override public void onAdSdkLoadFailed(String code, String message) {
            failures++;
            super.onAdSdkLoadFailed(code, message);
        }
    }

    /** A revenue tracker that notes each record it is handed. */
    static final class Tracker extends AdEventListener {
        /**
         * One line per revenue record: event type, platform, network, ad type, revenue and
         * currency.
         */
        final List<String> records = new ArrayList<>();

        @Override public void onAdRevenue(TMDMahjongAdRevenueData data) {
            records.add(data.eventType + " " + data.adPlatform + " " + data.networkName + " " + data.adType + " " + data.revenue + " " + data.currency);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        // The fullscreen ad and the manager are static, so they are reset before a new manager is
        // built.
        FullscreenAd.shown = null;
        ServiceLocator.activityHost().activity = null;
        TMDMahjongApplovinMaxMgr.instance = null;
        manager = TMDMahjongApplovinMaxMgr.getInstance();
        // The listener goes in before Init so the "init" event is recorded.
        TMDMahjongApplovinMaxMgr.SetListener(game);
        TMDMahjongApplovinMaxMgr.Init();
        // get() blocks until this no-op pool task has run, before the activity is built.
        TMDMahjongThreadPool.Submit("test", () -> { }).get();
        Robolectric.buildActivity(BaseAppActivity.class).setup();
        idle();
    }

    @Test
    public void initBuildsTheNineSlotsAndStartsTheSdkWithTheConfiguredKey() {
        // Init registers this manager as the service's ad base.
        assertSame(manager, ServiceLocator.adService().getAdBase());
        List<String> slots = new ArrayList<>();
        for (TMDMahjongAdInterface ad : manager.getAdMap().values()) {
            slots.add(ad.mType + " " + ad.getClass().getSimpleName() + " " + ad.mUnitId);
        }
        // Nine slots, in this order: splash 7, banners 2 and 1, native banners 8 and 9,
        // interstitials 3 and 14, rewarded 4, native 5, each with its unit id.
        assertEquals(List.of("7 TMDMahjongAdSplash splash_unit", "2 TMDMahjongAdBanner banner_unit",
                "1 TMDMahjongAdBanner banner_top_unit", "8 TMDMahjongAdNativeBanner native_banner_unit",
                "9 TMDMahjongAdNativeBanner native_banner_top_unit", "3 TMDMahjongAdInterstitial interstitial_unit",
                "14 TMDMahjongAdInterstitial interstitial_graphic_unit", "4 TMDMahjongAdReward rewarded_unit",
                "5 TMDMahjongAdNative native_unit"), slots);
        assertEquals("tmd-local-sdk-key", AppLovinSdk.getInstance(null).initializationConfiguration.getSdkKey());
        // Key 849 is configured with segments 1 and 3.
        assertEquals("[849=[1, 3]]", AppLovinSdk.getInstance(null).initializationConfiguration.getSegmentCollection().getSegments().toString());
        assertNull(manager.adapter);
        assertEquals(List.of("init"), heard);
        // Once the SDK and the activity are up, every slot has loaded.
        assertTrue(JniService.checkAd(3, "level_end") && JniService.checkAd(4, "double_coins") && JniService.checkAd(2, "home_banner"));
    }

    @Test
    public void checkingAnUnknownPlaceGivesFalse() {
        // Type 99 has no slot, so the check is false rather than failing.
        assertFalse(JniService.checkAd(99, "nowhere"));
    }

    @Test
    public void bannerShowsWithRefreshOnHidesAndReportsClickAndImpression() {
        TMDMahjongAdBanner banner = (TMDMahjongAdBanner) manager.getAdObj(2, 1);
        // Auto-refresh stays off until the banner is shown.
        assertFalse(banner.adView.autoRefresh);

        JniService.showAd(2, "home_banner", 0, 0);
        idle();
        assertEquals(View.VISIBLE, banner.bannerContainer.getVisibility());
        assertEquals(View.VISIBLE, banner.adView.getVisibility());
        // Showing makes the container and view visible and turns refresh on.
        assertTrue(banner.adView.autoRefresh);
        banner.adView.performClick();

        JniService.closeAd(2);
        idle();
        assertEquals(View.GONE, banner.bannerContainer.getVisibility());
        // Closing hides the container and turns refresh off again.
        assertFalse(banner.adView.autoRefresh);
        // A show reports one impression with its place, and the click comes through as
        // CALL_AD_CLICK.
        assertEquals(List.of("init", "impression 2 home_banner", "status CALL_AD_CLICK home_banner"), heard);
    }

    @Test
    public void interstitialClosesWithSuccessReloadsAndReportsDisplayFailure() {
        // A config check takes JSON naming the type and the game's place.
        assertTrue(ServiceLocator.adService().checkConfigAd("{\"mType\":3,\"mCpPlaceId\":\"level_end\"}"));
        JniService.showAd(3, "level_end", 0, 0);
        idle();
        // While the interstitial is showing, the slot reports not ready.
        assertFalse(JniService.checkAd(3, "level_end"));
        FullscreenAd.userClose(false);
        idle();
        // A close without reward still ends as CALL_SUCCESS and the slot reloads, so it is ready
        // again.
        assertTrue(JniService.checkAd(3, "level_end"));

        JniService.showAd(3, "level_end", 0, 0);
        JniService.showAd(3, "again", 0, 0);
        // Both shows run on the same looper turn; every later event carries the second place, and
        // the slot is ready once more afterwards.
        idle();
        assertTrue(JniService.checkAd(3, "again"));
        // The reward callback also fires for an interstitial, carrying the same status as the
        // close.
        assertEquals(List.of("init", "impression 3 level_end", "revenue 3 0.0", "reward CALL_SUCCESS", "status CALL_SUCCESS level_end",
                "impression 3 again", "revenue 3 0.0", "reward CALL_AD_DISPLAY_FAILED", "status CALL_AD_DISPLAY_FAILED again"), heard);
    }

    @Test
    public void failedLoadsAreRetriedAfterAGrowingDelay() {
        // This unit id cannot load, so every load fails and schedules another.
        CountingInterstitial ad = (CountingInterstitial) manager.creatorAd("lib_unset_unit_Id", CountingInterstitial.class, 15);
        JniService.onLoadAd(15, "p");
        idle();
        assertEquals(1, ad.failures);
        // The first retry waits 2000 ms: nothing at 1999 ms, the second failure at 2000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(1, ad.failures);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, ad.failures);
        // The next delay has doubled to 4 s, giving the third failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(3, ad.failures);
    }

    @Test
    public void rewardedCloseGivesSuccessWhenRewardedAndCloseOtherwise() {
        JniService.showAd(4, "double_coins", 0, 0);
        idle();
        // A rewarded close with the reward earned ends as CALL_SUCCESS; without it, CALL_CLOSE.
        FullscreenAd.userClose(true);
        idle();
        JniService.showAd(4, "double_coins", 0, 0);
        idle();
        FullscreenAd.userClose(false);
        idle();

        List<String> statuses = new ArrayList<>(heard);
        statuses.removeIf(event -> !event.startsWith("status"));
        assertEquals(List.of("status CALL_SUCCESS double_coins", "status CALL_CLOSE double_coins"), statuses);
    }

    @Test
    public void nativeLoadsReplaceTheAdShowAddsTheViewAndCloseEmptiesIt() {
        TMDMahjongAdNative nativeAd = (TMDMahjongAdNative) manager.getAdObj(5, 1);
        MaxAd first = nativeAd.loadedAd;
        MaxNativeAdView firstView = nativeAd.nativeAdView;
        JniService.onLoadAd(5, "p");
        idle();
        // A new load destroys the previously loaded ad and builds a fresh view.
        assertEquals(List.of(first), nativeAd.adLoader.destroyed);
        assertNotSame(firstView, nativeAd.nativeAdView);

        ServiceLocator.adService().showAd(5, "p", 10, 20);
        idle();
        assertSame(nativeAd.nativeAdView, nativeAd.container.getChildAt(0));
        assertEquals(View.VISIBLE, nativeAd.container.getVisibility());
        // The showAd y argument, 20, becomes the container's top margin.
        assertEquals(20, ((FrameLayout.LayoutParams) nativeAd.container.getLayoutParams()).topMargin);
        JniService.closeAd(5);
        idle();
        // Closing empties the container.
        assertEquals(0, nativeAd.container.getChildCount());

        TMDMahjongAdNativeBanner banner = (TMDMahjongAdNativeBanner) manager.getAdObj(8, 1);
        MaxAd old = banner.loadedAd;
        JniService.onLoadAd(8, "p");
        JniService.showAd(8, "p", 0, 0);
        idle();
        // The native banner follows the same pattern: the old ad is destroyed, the new view is
        // added and the banner layout is shown, then hidden on close.
        assertEquals(List.of(old), banner.adLoader.destroyed);
        assertSame(banner.nativeAdView, banner.adContainer.getChildAt(0));
        assertEquals(View.VISIBLE, banner.bannerLayout.getVisibility());
        JniService.closeAd(8);
        idle();
        assertEquals(0, banner.adContainer.getChildCount());
        assertEquals(View.GONE, banner.bannerLayout.getVisibility());
    }

    @Test
    public void paidRevenueReachesFirebaseTheGameAndEachTracker() {
        Tracker adjust = new Tracker();
        Tracker appsFlyer = new Tracker();
        // The trackers are registered under these two keys in the shared registry, which the
        // finally block clears so later tests never see them.
        ServiceLocator.adapterRegistry().addAdapters("tmd_adjust", adjust);
        ServiceLocator.adapterRegistry().addAdapters("tmd_appsflyer", appsFlyer);
        FirebaseAnalytics firebase = ServiceLocator.firebaseAnalyticsAdapter().analytics;
        firebase.eventNames.clear();
        firebase.eventParams.clear();
        Singular.sent.clear();
        try {
            TMDMahjongAdInterstitial interstitial = (TMDMahjongAdInterstitial) manager.getAdObj(3, 1);
            // A paid event of 0.002 for the interstitial at level_end.
            new InterstitialAdListener(interstitial).onAdRevenuePaid(new MaxAd("interstitial_unit", MaxAdFormat.INTERSTITIAL, 0.002, "level_end"));
        } finally {
            ServiceLocator.adapterRegistry().adapters.remove("tmd_adjust");
            ServiceLocator.adapterRegistry().adapters.remove("tmd_appsflyer");
        }

        assertEquals(List.of("ad_impression"), firebase.eventNames);
        Bundle params = firebase.eventParams.get(0);
        assertEquals(0.002, params.getDouble("value"), 0.0);
        // Firebase gets one ad_impression with value 0.002, source AppLovin, format INTER and
        // currency USD.
        assertEquals("AppLovin INTER USD", params.getString("ad_source") + " " + params.getString("ad_format") + " " + params.getString("currency"));
        assertEquals(List.of("init", "revenue 3 0.002"), heard);
        assertEquals(List.of("AdRevenue AppLovin AppLovin INTER 0.002 USD"), adjust.records);
        // Each tracker receives the same AdRevenue record.
        assertEquals(adjust.records, appsFlyer.records);
        assertEquals(1, Singular.sent.size());
        // Singular gets exactly one send, an adRevenue event.
        assertTrue(Singular.sent.get(0).startsWith("adRevenue"));
    }

    @Test
    public void adInspectorOpensTheMediationDebugger() {
        // The inspector opens an alert titled Mediation Debugger whose message includes the SDK
        // key.
        ServiceLocator.adService().getAdBase().showAdInspector();
        idle();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Mediation Debugger", dialog.getTitle().toString());
        assertTrue(dialog.getMessage().toString().contains("tmd-local-sdk-key"));
    }
}
