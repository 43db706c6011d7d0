/*
 * Checks how the analytics reporter turns configured events into sent steps. Configs are parsed
 * from JSON and added to a shared counter store. Each call counts an event, keeps step counters in
 * preferences, and sends numbered events to Firebase Analytics or Singular. Purchase steps wait in
 * a queue until an activity is up, and a timer then sends one per tick. Other tests cover a
 * first-day window, a value condition, play time less pauses, revenue targets and the fallback
 * between channels. Setup clears preferences and the events recorded in the shared analytics
 * objects.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import app.config.AnalyticsKeys;
import app.device.DeviceUtil;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.happy.base.BaseAppActivity;
import com.cydarex.model.TMDMahjongAnalyticsConfig;
import com.cydarex.util.TMDMahjongBundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.Singular;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsReporterTest {
    private FirebaseAnalytics firebase;

    @Before
    public void setUp() {
        DeviceUtil.preferences = null;
        // Sent event names and their parameter bundles are recorded as parallel lists.
        firebase = ServiceLocator.firebaseAnalyticsAdapter().analytics;
        firebase.eventNames.clear();
        firebase.eventParams.clear();
        Singular.sent.clear();
    }

    private static TMDMahjongAnalyticsConfig config(String json) {
        // Lets test JSON use single quotes, then registers the config where the reporter reads it.
        TMDMahjongAnalyticsConfig config = JSON.parseObject(json.replace('\'', '"'), TMDMahjongAnalyticsConfig.class);
        ServiceLocator.counterStore().configs.add(config);
        return config;
    }

    /**
     * Formats each sent event as its name plus the value under its first parameter key.
     */
    private List<String> sentToFirebase() {
        List<String> sent = new ArrayList<>();
        for (int i = 0; i < firebase.eventNames.size(); i++) {
            Bundle params = firebase.eventParams.get(i);
            sent.add(firebase.eventNames.get(i) + " " + params.get(params.keySet().iterator().next()));
        }
        return sent;
    }

    @Test
    public void purchaseStepsAreQueuedUntilTheActivityIsUpAndEachTickSendsOne() {
        AnalyticsReporter reporter = ServiceLocator.analyticsReporter();
        // Two Revenue calls before any activity exists only queue bundles.
        reporter.processConfigs("Revenue", 1, 0, 0.0);
        reporter.processConfigs("Revenue", 1, 0, 0.0);

        assertEquals(2, reporter.pendingBundles.size());
        // The count key reaches 2 while both index keys stay at 1.
        assertEquals(2L, (long) DeviceUtil.getLongPreference("iap_"));
        assertEquals(1L, (long) DeviceUtil.getLongPreference("iap_idx"));
        assertEquals(1L, (long) DeviceUtil.getLongPreference("iap_s_idx"));

        // Once the activity is set up, the first tick sends the Firebase step only.
        Robolectric.buildActivity(BaseAppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AnalyticsReporter.TICK_MS));
        assertEquals(List.of("iap_1n 1"), sentToFirebase());
        assertTrue(Singular.sent.isEmpty());

        // The next tick sends the Singular step and empties the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AnalyticsReporter.TICK_MS));
        assertEquals(List.of("event iap_1n"), Singular.sent);
        assertTrue(reporter.pendingBundles.isEmpty());
    }

    @Test
    public void firstDayWindowAndConditionDecideWhatCounts() {
        ServiceLocator.firebaseAnalyticsAdapter().enabled = true;
        // fd_ counts Complete only within 24 hours of first launch, under time type 102.
        config("{'Status':1,'TimeType':102,'TimeValue':24,'EventName':'Complete','EventKey':'fd_','EventKeyIdx':'fd_i','FirebaseList':[1,2]}");
        // hi_ counts Score only when the evaluator finds the value at least 100.
        config("{'Status':1,'TimeType':100,'EventName':'Score','ConditionType':50401,'Evaluator':'#{value} >= 100',"
                + "'EventKey':'hi_','EventKeyIdx':'hi_i','FirebaseList':[1]}");
        long firstLaunch = DeviceUtil.getLongPreference(AnalyticsKeys.KEY_FIRST_LAUNCH_TIME);

        // First launch plus 1 hour counts and plus 25 hours does not; 99 fails the condition and
        // 100 passes, so each config reaches step 1 once.
        ServiceLocator.analyticsReporter().processConfigs("Complete", 1, firstLaunch + 3600000L, 0.0);
        ServiceLocator.analyticsReporter().processConfigs("Complete", 1, firstLaunch + 25 * 3600000L, 0.0);
        ServiceLocator.analyticsReporter().processConfigs("Score", 1, 0, 99.0);
        ServiceLocator.analyticsReporter().processConfigs("Score", 1, 0, 100.0);

        assertEquals(List.of("firstday_complete_1 1", "hi_1n 1"), sentToFirebase());
    }

    @Test
    public void ticksCountPlayTimeLessPausesAndTheLastStepIsOpenEnded() {
        ServiceLocator.firebaseAnalyticsAdapter().enabled = true;
        config("{'Status':1,'TimeType':100,'EventName':'Duration','EventKey':'d_','EventKeyIdx':'d_i','FirebaseList':[1]}");
        AnalyticsReporter reporter = ServiceLocator.analyticsReporter();
        // Runs the analytics tick by hand instead of waiting on the looper.
        PollingTask tick = new PollingTask(reporter, PollingTask.TYPE_ANALYTICS);

        // Session time of 90 s less 40 s paused is 50 s, short of the one-minute step.
        reporter.sessionStartTime -= 90000;
        reporter.pausedTime = 40000;
        tick.run();
        assertTrue(firebase.eventNames.isEmpty());
        // Now 110 s less 40 s is 70 s, which clears the step.
        reporter.sessionStartTime -= 20000;
        tick.run();

        // As the last listed step, 1 is named 1m+ and sends its 60000 ms.
        assertEquals(List.of("duration_1m+ 60000"), sentToFirebase());
    }

    @Test
    public void revenueAddsUpPerTargetUntilItPassesIt() {
        ServiceLocator.firebaseAnalyticsAdapter().enabled = true;
        // The revenue target list holds a single target of 0.01.
        TMDMahjongAnalyticsConfig config = config("{'EventName':'Total_Ads_Revenue','FirebaseList':[0.01]}");

        // 0.008 stays below the target, so nothing is sent.
        ServiceLocator.analyticsReporter().reportRevenueTargets(config, 1, 0.008);
        assertTrue(firebase.eventNames.isEmpty());
        // Adding 0.003 makes 0.011, which passes the target.
        ServiceLocator.analyticsReporter().reportRevenueTargets(config, 1, 0.003);

        // The event name comes from the target, and the summed value is sent in USD.
        assertEquals(List.of("Total_Ads_Revenue_001"), firebase.eventNames);
        assertEquals("USD", firebase.eventParams.get(0).getString("currency"));
        assertEquals(0.011, firebase.eventParams.get(0).getDouble("value"), 1e-6);
        // The cache preference is 0 after the send.
        assertEquals(0.0f, DeviceUtil.getPreferences().getFloat("TaichiTroasCache", -1f), 0f);
    }

    @Test
    public void singularChannelFallsBackToAppsFlyer() {
        List<String> appsFlyer = new ArrayList<>();
        // With the Singular adapter removed, a channel 2 bundle goes to the AppsFlyer adapter
        // instead.
        ServiceLocator.adapterRegistry().adapters.remove("tmd_singular");
        ServiceLocator.adapterRegistry().addAdapters("tmd_appsflyer", new AdEventListener() {
            @Override
            public void onEvent(String event) {
                appsFlyer.add(event);
            }
        });
        TMDMahjongBundle bundle = TMDMahjongBundle.create("target", "1");
        bundle.eventName = "iap_s_1n";
        bundle.channel = 2;

        AnalyticsReporter.dispatchBundle(bundle);

        assertEquals(List.of("iap_s_1n"), appsFlyer);
        assertTrue(Singular.sent.isEmpty());
    }
}
