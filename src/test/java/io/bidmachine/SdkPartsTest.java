/*
 * Covers SDK support code under Robolectric: filling device protobufs from system state with and
 * without data restrictions, building network configs from JSON and registering init networks,
 * scheduling and cancelling main-looper tasks, tracking the current activity, and a set of log
 * texts, a Kotlin coroutine logger, lookup tables and EGL teardown. Each test sets the Android
 * state it needs through Robolectric shadows, settings or broadcasts, calls the code, then reads
 * builders or shared static state such as NetworkRegistry and ActivityRef. One DeviceInfoPopulator
 * serves both device tests.
 */
package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.opengl.EGL14;
import android.os.Looper;
import android.provider.Settings;

import app.adformat.AdsFormatSwitchMap;
import app.bidmachine.KotlinVersionLogger;
import app.bidmachine.LogScope;
import app.dalsanex.AssetPositionSwitchMap;

import com.explorestack.protobuf.dalsanex.ConnectionStatus;
import com.explorestack.protobuf.dalsanex.Context;
import com.explorestack.protobuf.dalsanex.NativeAssetPosition;

import common.AppUtils;

import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.sdk.Device;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.KotlinVersion;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class SdkPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DeviceInfoPopulator populator = new DeviceInfoPopulator(new ConnectionInfoBuilder());

    /**
     * Minimal NetworkConfig with key "x"; the descriptor test registers its class name so the
     * loader can build it, and AdEventsTest reuses it.
     */
    public static class XConfig extends NetworkConfig {
        public XConfig(Map params) {
            super(params);
        }

        @Override
        public String getNetworkKey() {
            return "x";
        }
    }

    @Test
    public void theSdkDeviceIsDescribedFromTheSystem() {
        // A sticky battery intent with level 57 on scale 100 gives a level of 0.57, and plugged
        // value 2 (USB) counts as charging.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("scale", 100).putExtra("plugged", 2));
        Settings.Global.putString(app.getContentResolver(), "device_name", "Test phone");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // A VPN transport on the active network's capabilities is reported as an enabled VPN
        // connection status.
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        Device.Builder device = Device.newBuilder();
        populator.populateDevice(app, device, new DataRestrictionsImpl(false, false));
        assertEquals(0.57f, device.getBatterylevel(), 0.001f);
        assertTrue(device.getCharging());
        assertEquals("Test phone", device.getDevicename());
        assertEquals(ConnectionStatus.CONNECTION_STATUS_ENABLED, device.getConnection().getVpn());

        Device.Builder restricted = Device.newBuilder();
        // With the first restriction flag set, connection info and the device name are left out.
        populator.populateDevice(app, restricted, new DataRestrictionsImpl(true, false));
        assertFalse(restricted.hasConnection() || restricted.getDevicename().length() > 0);
    }

    @Test
    public void theOpenRtbDeviceSendsIdentityAndGeoOnlyWhenAllowed() {
        Location location = new Location("gps");
        location.setLatitude(52.5);
        Context.Device.Builder open = Context.Device.newBuilder();
        // Without restrictions the geo comes from the location targeting, connection info is
        // filled, and the IFA is 36 characters, the length of a hyphenated UUID string.
        populator.populateDalsanexDevice(app, open, new TargetingParams(null), new TargetingParams(location), new DataRestrictionsImpl(false, false), null);
        assertEquals(52.5, open.getGeo().getLat(), 0);
        assertTrue(open.hasConnection() && open.getIfa().length() == 36);

        Context.Device.Builder closed = Context.Device.newBuilder();
        // With both restriction flags set and no targeting, geo and connection info are left out.
        populator.populateDalsanexDevice(app, closed, null, null, new DataRestrictionsImpl(true, true), null);
        assertEquals("00000000-0000-0000-0000-000000000000", closed.getIfa());
        assertFalse(closed.hasGeo() || closed.hasConnection());
    }

    @Test
    public void networkConfigsComeFromJsonThroughTheirDescriptorAndInitOnAThread() throws Exception {
        // The descriptor for "x" must be registered first so that the JSON's network field
        // resolves to XConfig.
        NetworkDescriptorCache.descriptors.put("x", new NetworkDescriptor(XConfig.class.getName()));
        // The "network" and "ad_units" keys are consumed and the remaining keys become
        // networkParams; the unknown format "nope" is dropped, leaving one Banner config.
        NetworkConfig config = NetworkConfigLoader.createNetworkConfigFromJson(app, new JSONObject(
                "{\"network\":\"x\",\"app_id\":\"7\",\"ad_units\":[{\"format\":\"banner\",\"id\":\"1\"},{\"format\":\"nope\"}]}"));
        assertEquals(Map.of("app_id", "7"), config.networkParams);
        assertEquals(Map.of(AdsFormat.Banner, List.of(Map.of("id", "1"))), config.typedMediationConfigs);
        // A network key with no registered descriptor gives null.
        assertNull(NetworkConfigLoader.createNetworkConfigFromJson(app, new JSONObject("{\"network\":\"y\",\"ad_units\":[]}")));

        NetworkRegistry.configs.clear();
        NetworkRegistry.registerInitNetwork(app, AdNetwork.newBuilder().setName("x").putParams("app_id", "9").build());
        CountDownLatch latch = new CountDownLatch(1);
        // The init thread runs network initialization away from the test thread; the task counts
        // the latch down, and the await allows five seconds before config "x" is checked for
        // app_id 9.
        new NetworkInitThread(app, new ExecutableTask(latch, 8)).start();
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertEquals("9", NetworkRegistry.configs.get("x").networkParams.get("app_id"));
    }

    @Test
    public void expiryTasksRunAfterTheirDelayUnlessCancelled() {
        int[] expired = {0};
        ExpirationHandler.Listener listener = () -> expired[0]++;
        WeakListenerRef task = new WeakListenerRef(listener);
        HandlerTaskScheduler scheduler = new HandlerTaskScheduler();
        scheduler.scheduleTask(task, 5000);
        // The task runs at exactly 5000 ms: nothing at 4999, one run after one more millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertEquals(0, expired[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        scheduler.scheduleTask(task, 5000);
        // Cancelling straight after scheduling removes the task, so ten more seconds add no run.
        scheduler.cancelTask(task);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, expired[0]);
    }

    @Test
    public void theCurrentActivityAndItsStateAreTracked() throws Exception {
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // The test waits on an empty task submitted to AppUtils.executor before reading
        // ActivityRef, since the tracked activity and resumed flag are read from the tracker's
        // results.
        AppUtils.executor.submit(() -> { }).get();
        assertSame(controller.get(), ActivityRef.currentActivity.get());
        assertTrue(ActivityRef.resumed);
        controller.pause();
        AppUtils.executor.submit(() -> { }).get();
        assertFalse(ActivityRef.resumed);
    }

    @Test
    public void logTextsKotlinVersionSwitchMapsAndEglTeardown() throws Exception {
        // get builds each log text from its arguments, for example network name "net" into the
        // load-fail line and the adapter's two version strings into the completion line.
        assertEquals("Network (net) load fail!", new LazyMessage("net", 10).get());
        assertEquals(BidMachine.describeFlag(false), new BooleanLazyValue(false, 1).get());
        assertEquals("Dispatching event to server - Click", new ExecutableTask(TrackEventType.Click, 1).get());
        assertEquals("Initialization completed: 1, 2", new ExecutableTask(new NetworkAdapter("n", "1", "2"), 4).get());

        // The logger coroutine runs on LogScope.scope, and the loop polls up to about five seconds
        // for it to complete before the log is searched.
        Job job = BuildersKt.launch(LogScope.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KotlinVersionLogger(2, null));
        for (int i = 0; i < 500 && !job.isCompleted(); i++) {
            Thread.sleep(10);
        }
        assertTrue(ShadowLog.getLogsForTag("BidMachine").stream().anyMatch(l -> l.msg.equals("Kotlin runtime version is " + KotlinVersion.CURRENT)));

        // Both lookups are indexed by the enum constant's ordinal.
        assertEquals(4, AdsFormatSwitchMap.$SwitchMap$io$bidmachine$AdsFormat[AdsFormat.Banner_300x250.ordinal()]);
        assertEquals(2, AssetPositionSwitchMap.$EnumSwitchMapping$0[NativeAssetPosition.ASSET_POSITION_TOP_RIGHT.ordinal()]);
        // Teardown gets the default display and two nulls; the test only needs it to return
        // without throwing.
        EglCleaner.destroyEglObjects(EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY), null, null);
    }
}
