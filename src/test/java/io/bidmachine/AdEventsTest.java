/*
 * Drives BidMachineAd and its helpers through ad lifecycle, ad request, SDK init and network
 * adapter callbacks, recording each listener call as a string in events so a test can check both
 * order and count. Listener calls are delivered through the main looper, so tests run idle before
 * reading events, and init retries are delayed main-looper tasks advanced with idleFor. SdkConfig,
 * AdResponseCache and NetworkRegistry hold shared static or singleton state that these tests set
 * and do not reset.
 */
package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.alibaba.fastjson2.ServiceLocator;
import com.android.installreferrer.api.InstallReferrerClient;

import core.AdError;

import io.bidmachine.protobuf.AdCacheControl;
import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdEventsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final AdError error = AdError.fromMessage("boom");
    private final BidMachineAd ad = new BidMachineAd();
    /**
     * Each callback appends a fixed label, plus the error or the finished flag where there is one,
     * so a single list shows both order and duplicates.
     */
    private final AdRewardedListener listener = new AdRewardedListener() {
        public void onAdLoaded(IAd a) { events.add("loaded"); }
        public void onAdLoadFailed(IAd a, AdError e) { events.add("loadFailed " + e); }
        public void onAdShowFailed(IAd a, AdError e) { events.add("showFailed " + e); }
        public void onAdImpression(IAd a) { events.add("impression"); }
        public void onAdClicked(IAd a) { events.add("clicked"); }
        public void onAdExpired(IAd a) { events.add("expired"); }
        public void onAdClosed(IAd a, boolean finished) { events.add("closed " + finished); }
        public void onAdRewarded(IAd a) { events.add("rewarded"); }
    };

    /**
     * Runs the tasks already due on the main looper, which delivers the listener calls posted so
     * far.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adapterEventsOfALoadedAdReachTheListenerOnceEach() {
        ad.listener = listener;
        ad.adResponse = AdCacheTest.response(1.5, AdsType.Rewarded);
        ad.adResponse.trackCrid = true;
        UnifiedAdCallback adapter = new UnifiedAdCallback(ad.processCallback);
        // Load, finish and close are each sent twice, yet each appears once in the expected list,
        // so repeats must be dropped on the way to the listener.
        adapter.notifyLoadSuccess();
        adapter.notifyLoadSuccess();
        ad.processCallback.processShown();
        // Running the visibility task directly produces the impression without a real view on
        // screen.
        new VisibilityImpressionTask(ad).run();
        ad.processCallback.processClicked();
        adapter.notifyFinished();
        adapter.notifyFinished();
        adapter.notifyClosed();
        adapter.notifyClosed();
        idle();
        assertEquals(List.of("loaded", "impression", "clicked", "rewarded", "closed true"), events);
        // With trackCrid set, the callback path records the creative id, "c1" from
        // AdCacheTest.response.
        assertEquals("c1", ad.processCallback.cridHandler.crid);
    }

    @Test
    public void creativeIdTrackerIsReplacedOnLoadAndReleasedOnDestroy() {
        AdResponse response = AdCacheTest.response(1.5, AdsType.Banner);
        response.trackCrid = true;
        response.setCallback(ad.processCallback);
        ad.adResponse = response;
        ad.adRequest = new AdRequest();
        AdCridThreadHandler old = new AdCridThreadHandler("old");
        ad.processCallback.cridHandler = old;
        // Executing the task with the response installs a new crid handler for "c1" and destroys
        // the one it replaces.
        new ExecutableTask(ad.processCallback, 0).execute(response);
        AdCridThreadHandler installed = ad.processCallback.cridHandler;
        assertTrue(old.destroyed.get() && installed.crid.equals("c1"));

        // Destroy sets the state to Destroyed, destroys the crid handler, removes this ad's
        // callbacks from the response tracker and clears adRequest.
        ad.processCallback.processDestroy();
        assertEquals(AdState.Destroyed, ad.currentState);
        assertTrue(installed.destroyed.get() && response.tracker.callbacks.isEmpty() && ad.adRequest == null);
    }

    @Test
    public void failuresAndExpiryReachTheListenerAndTheState() {
        ad.listener = listener;
        ad.processCallback.processShowFail(AdError.fromMessage("no view"));
        ad.processCallback.processExpired();
        ad.processCallback.processLoadFail(error);
        // The click that comes after the load failure gets no listener call, and the failure
        // leaves the state at Failed.
        ad.processCallback.processClicked();
        idle();
        assertEquals(List.of("showFailed no view", "expired", "loadFailed boom"), events);
        assertEquals(AdState.Failed, ad.currentState);
    }

    @Test
    public void viewsForwardEventsAndVisibility() {
        AdView view = new AdView(app);
        view.externalListener = listener;
        CallbackHandler handler = new CallbackHandler(view, 5);
        // A load failure hides the view and a later load shows it again; both events are forwarded
        // to externalListener.
        handler.onAdLoadFailed(view, error);
        assertEquals(View.GONE, view.getVisibility());
        handler.onAdLoaded(ad);
        assertEquals(List.of("loadFailed boom", "loaded"), events);
        assertEquals(View.VISIBLE, view.getVisibility());

        // The cast picks the ViewTrackerHost constructor; here onShown returns false and
        // onImpression logs processImpression under the BidMachineAd tag.
        CallbackHandler tracker = new CallbackHandler((ViewTrackerHost) ad);
        assertFalse(tracker.onShown());
        tracker.onImpression();
        assertTrue(ShadowLog.getLogsForTag("BidMachineAd").stream().anyMatch(l -> l.msg.equals("processImpression")));
    }

    @Test
    public void requestResultsReachTheAdRequestOrThePendingOne() {
        AdRequest request = new AdRequest();
        AdResponse response = AdCacheTest.response(1.0, AdsType.Interstitial);
        new CallbackHandler(request, 0).onError(error);
        assertSame(error, request.error);

        NetworkAdUnitManager manager = new NetworkAdUnitManager();
        units.AdUnitController controller = new units.AdUnitController(manager, false);
        // The pending holder supplies the request and the auction URL that a success copies into
        // that request.
        controller.pendingRequest = new RequestHolder(request, "https://auction", null);
        response.cacheControl = AdCacheControl.AD_CACHE_CONTROL_ENABLED;
        response.networkAuctionResult = "won";
        // With caching enabled, the success stores the response in the shared cache with status 2
        // and hands the network auction result to the manager.
        new CallbackHandler(controller, 1).onSuccess(response);
        assertEquals(2, response.getStatus());
        assertTrue(AdResponseCache.getInstance().responses.contains(response));
        assertEquals("won", manager.auctionResult);
        assertEquals("https://auction", request.auctionUrl);
        assertSame(response, request.adResponse);

        AdRequest next = new AdRequest();
        controller.pendingRequest = new RequestHolder(next, "u", null);
        // An error clears the manager's auction result, passes the error to the pending request
        // and empties the pending slot.
        new CallbackHandler(controller, 1).onError(error);
        assertNull(manager.auctionResult);
        assertSame(error, next.error);
        assertNull(controller.pendingRequest);
    }

    @Test
    public void initFailuresRetryWithBackOffUntilInitSucceeds() {
        // A one-element array lets the lambda count retries.
        int[] retries = {0};
        InitState state = new InitState(() -> retries[0]++);
        SdkConfig config = SdkConfig.getInstance();
        state.initHandler = new SdkInitHandler(new loader.AdUnitController(app, new InitCallback(config)), "s1");
        CallbackHandler init = new CallbackHandler(new InitHolder(state), 2);
        List<Long> delays = new ArrayList<>();
        // Each failure doubles the delay from 1000 ms up to a cap of 60000: 1000, 2000, 4000,
        // 8000, 16000, 32000, then 60000 twice.
        for (int i = 0; i < 8; i++) {
            init.onError(error);
            delays.add(state.delay);
        }
        assertEquals(List.of(1000L, 2000L, 4000L, 8000L, 16000L, 32000L, 60000L, 60000L), delays);
        // Two minutes of looper time run all eight retries; config stays uninitialized and the
        // tracker keeps the error as InitLoading's result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(8, retries[0]);
        assertEquals(Boolean.FALSE, config.initialized);
        assertSame(error, state.tracker.finished.get(TrackEventType.InitLoading));

        // A further failure queues a delayed retry that idle does not reach, and the success
        // before the looper advances keeps the count at 8, marks config initialized and clears
        // InitLoading's result.
        init.onError(error);
        idle();
        init.onSuccess(InitResponse.getDefaultInstance());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(8, retries[0]);
        assertEquals(Boolean.TRUE, config.initialized);
        assertNull(state.tracker.finished.get(TrackEventType.InitLoading));
    }

    @Test
    public void anInitResponseIsSavedAppliedAndRegistersItsNetworks() {
        SdkConfig config = SdkConfig.getInstance();
        config.context = app;
        loader.AdUnitController controller = new loader.AdUnitController(app, new InitCallback(config));
        InitResponse response = InitResponse.newBuilder().addAdNetworks(AdNetwork.newBuilder().setName("n1")).build();
        // Success marks the controller finished, stores the response bytes as Base64 with default
        // flags under "initData" in the preferences, sets config.initResponse and registers
        // network n1.
        new SdkInitHandler(controller, "s1").onSuccess(response);
        assertTrue(controller.finished);
        assertEquals(Base64.encodeToString(response.toByteArray(), 0), ServiceLocator.bidMachinePreferences(app).getString("initData", null));
        assertSame(response, config.initResponse);
        assertTrue(NetworkRegistry.initNetworks.containsKey("n1"));
    }

    @Test
    public void initParamsAndUrlTrackingFailures() {
        DataRestrictionsImpl restrictions = new DataRestrictionsImpl(false, true);
        SdkInitHandler params = new SdkInitHandler(new TargetingParams(null), restrictions);
        // isTestMode reads the shared SdkConfig, so it follows the flag set here.
        SdkConfig.getInstance().testMode = true;
        assertSame(restrictions, params.getDataRestrictions());
        assertEquals(4, ((SdkInitHandler) params.getTargetingInfo()).kind);
        assertTrue(params.isTestMode());

        // Each failed URL is reported to the listener, and the test expects the URL, the action
        // and the failure message joined into one string.
        new SdkInitHandler(2, List.of("u1"), (tracking.TrackingListener) (url, action, e) -> events.add(url + action + e)).onError(null);
        assertEquals(List.of("u1100Failed to track URL"), events);
    }

    @Test
    public void adapterInitCompletionCallsEachWaitingCallbackOnce() {
        NetworkAdapter adapter = new NetworkAdapter("net", "1", "2");
        adapter.initializeCallbackSet.add(new InternalNetworkInitializationCallback() {
            public void onSuccess(NetworkAdapter a) { events.add("ok " + a.isInitialized.get()); }
            public void onFail(NetworkAdapter a, String issue) { events.add("fail " + issue); }
        });
        // Success marks the adapter initialized before the callback runs, so it sees true; the
        // callback is not called again, so the later onFail adds no event and only clears the
        // flag.
        new CallbackHandler(adapter, 5).onSuccess();
        new CallbackHandler(adapter, 5).onFail("x");
        assertEquals(List.of("ok true"), events);
        assertFalse(adapter.isInitialized.get());
    }

    @Test
    public void networkConfigParamsAndMediationConfigsByFormat() {
        NetworkConfig config = new SdkPartsTest.XConfig(new HashMap(Map.of("app_id", "7")));
        config.withMediationConfig(AdsFormat.Banner, Map.of("id", "1"));
        CallbackHandler params = new CallbackHandler(config, 5);
        assertEquals("7", params.getFromNetworkParams("app_id"));
        // Only requested formats that have configs appear in the map; asking for Rewarded alone,
        // which has none, gives null rather than an empty map.
        assertEquals(Map.of(AdsFormat.Banner, List.of(Map.of("id", "1"))), params.obtainNetworkMediationConfigs(AdsFormat.Banner, AdsFormat.Rewarded));
        assertNull(params.obtainNetworkMediationConfigs(AdsFormat.Rewarded));
    }

    @Test
    public void theInstallReferrerIsReadOnceSetupIsOk() throws Exception {
        // The referrer arrives asynchronously, so the loop polls up to 500 times at 10 ms, about
        // five seconds, before the assertion.
        ReferrerHandler handler = new ReferrerHandler(new InstallReferrerClient("utm_source=test"));
        handler.client.startConnection(new CallbackHandler(handler));
        for (int i = 0; i < 500 && handler.referrer == null; i++) {
            Thread.sleep(10);
        }
        assertEquals("utm_source=test", handler.referrer);
    }
}
