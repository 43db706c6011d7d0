/*
 * Checks how the tracking adapters route data. Ad revenue goes to Singular under rules read from
 * remote config, and plain events, data and purchases also reach Singular. An A/B group is kept as
 * a user property in Firebase Analytics and preferences. The CyreLio channel splits tracked
 * events, user properties, logged properties and timers between the tracker, the native bridge,
 * its adapter and the event bus. Setup clears preferences and every recorded list shared between
 * tests.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.device.DeviceUtil;
import app.dispatch.EventChannel;

import bridge.NativeBridge;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.ad.data.TMDMahjongAdRevenueData;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.singular.sdk.Singular;

import dispatch.EventBus;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.RemoteConfigKeys;

import singular.SingularAdRevenueReporter;

import tracking.TimerEndEvent;
import tracking.TimerEvent;
import tracking.Tracker;

@RunWith(RobolectricTestRunner.class)
public class TrackersTest {

    @Before
    public void setUp() {
        DeviceUtil.preferences = null;
        Singular.sent.clear();
        NativeBridge.tracked.clear();
        Tracker.Companion.getInstance().getEvents().clear();
        Tracker.userOperations.clear();
        EventBus.getInstance().posted.clear();
    }

    /**
     * Builds an ad revenue record in which only the amount varies.
     */
    private static TMDMahjongAdRevenueData revenue(double value) {
        TMDMahjongAdRevenueData data = TMDMahjongAdRevenueData.Create();
        data.eventType = "AdRevenue";
        data.adPlatform = "AppLovin";
        data.currency = "USD";
        data.revenue = value;
        data.networkName = "Moloco";
        return data;
    }

    @Test
    public void adRevenueFollowsTheRemoteRules() {
        // With only rw_values set, 0.002 is not sent and 0.01 goes out unchanged.
        FirebaseRemoteConfig.getInstance().values.put(RemoteConfigKeys.REVENUE_RULES, "{\"rw_values\":5}");
        AdEventListener singular = ServiceLocator.adapterRegistry().getAdapter("tmd_singular");
        singular.onAdRevenue(revenue(0.002));
        singular.onAdRevenue(revenue(0.01));

        // Adding rw_times 1.5 scales 0.002 to 0.003 before sending.
        FirebaseRemoteConfig.getInstance().values.put(RemoteConfigKeys.REVENUE_RULES, "{\"rw_times\":1.5,\"rw_values\":5}");
        new SingularAdRevenueReporter().onAdRevenue(revenue(0.002));

        assertEquals(List.of(
                "adRevenue {\"ad_platform\":\"AppLovin\",\"ad_currency\":\"USD\",\"ad_revenue\":0.01,\"ad_network_name\":\"Moloco\"}",
                "adRevenue {\"ad_platform\":\"AppLovin\",\"ad_currency\":\"USD\",\"ad_revenue\":0.003,\"ad_network_name\":\"Moloco\"}"),
                Singular.sent);
    }

    @Test
    public void eventsDataAndPurchasesReachSingular() throws Exception {
        AdEventListener singular = ServiceLocator.adapterRegistry().getAdapter("tmd_singular");
        singular.onEvent("level_5");
        singular.onData(new JSONObject("{\"revenue\":0.5}"));
        singular.onRevenue("USD", 1.99, null);

        // onData goes out as an AdRevenue event with its JSON, and onRevenue sends currency and
        // amount.
        assertEquals(List.of("event level_5", "event AdRevenue {\"revenue\":0.5}", "revenue USD 1.99"), Singular.sent);
    }

    @Test
    public void abGroupIsSentOnceAndMovesOnlyFromA() {
        // A is sent, B replaces it, and the later A is ignored.
        SingularAdRevenueReporter.sendUserProperties("A");
        SingularAdRevenueReporter.sendUserProperties("B");
        SingularAdRevenueReporter.sendUserProperties("A");

        // Firebase and preferences both end at B, and only the two changes are logged as user_set
        // operations.
        assertEquals("B", ServiceLocator.firebaseAnalyticsAdapter().analytics.userProperties.get(RemoteConfigKeys.USER_GROUP));
        assertEquals(List.of("#user_set {\"ab_group\":\"A\"}", "#user_set {\"ab_group\":\"B\"}"), Tracker.userOperations);
        assertEquals("B", DeviceUtil.getPreferences().getString(RemoteConfigKeys.USER_GROUP, ""));
    }

    @Test
    public void cyreLioTakesEventsPropertiesAndTimersFromItsChannel() throws Exception {
        JSONObject props = new JSONObject("{\"level\":3}");
        // TrackJson with properties goes to the tracker; without them it goes to the native
        // bridge.
        ServiceLocator.eventDispatcher().invokeWith(EventChannel.CyreLio, "TrackJson", "lvl", props);
        ServiceLocator.eventDispatcher().invokeWith(EventChannel.CyreLio, "TrackJson", "open", null);
        // Once-properties and additive properties become user_set_once and user_add operations in
        // call order.
        ServiceLocator.eventDispatcher().invoke(EventChannel.CyreLio, "UserPropertiesOnceJson", props);
        ServiceLocator.eventDispatcher().invoke(EventChannel.CyreLio, "UserPropertiesAddJson", new JSONObject("{\"coins\":5}"));
        // Public event properties are kept on the CyreLio adapter.
        ServiceLocator.eventDispatcher().invoke(EventChannel.CyreLio, "LogActionPublicEventJson", new JSONObject("{\"vip\":true}"));
        // Five timer calls post four events: three state changes with states 1, 2 and 0, then one
        // end event named level.
        for (String action : new String[] {"trackTimerStart", "trackTimerPause", "trackTimerResume", "trackTimerEnd"}) {
            ServiceLocator.eventDispatcher().invokeWithParams(EventChannel.CyreLio, "TrackTimerJson", action, "level", props);
        }
        ServiceLocator.eventDispatcher().invokeWithParams(EventChannel.CyreLio, "TrackTimerJson", "trackTimerEnd", "level", null);

        assertEquals(List.of("lvl {\"level\":3}"), Tracker.Companion.getInstance().getEvents());
        assertEquals(List.of("open"), NativeBridge.tracked);
        assertEquals(List.of("#user_set_once {\"level\":3}", "#user_add {\"coins\":5}"), Tracker.userOperations);
        assertEquals("{\"vip\":true}", ((cyrelio.CyreLioTracker) ServiceLocator.adapterRegistry().getAdapter("tmd_cyrelio")).getLoggedProps().toString());
        List<Object> posted = EventBus.getInstance().posted;
        assertEquals(4, posted.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(new int[] {1, 2, 0}[i], ((TimerEvent) posted.get(i)).getState());
        }
        assertTrue(posted.get(3) instanceof TimerEndEvent);
        assertEquals("level", ((TimerEndEvent) posted.get(3)).getName());
    }
}
