/*
 * Robolectric tests for the static bridge methods of TMDMahjongJniService, imported wholesale,
 * through which the game tracks events, sets user properties, pays, shows ads and runs named
 * custom actions. The bridge is watched only from the outside: Firebase events and params through
 * the analytics adapter, channel traffic through listen, which subscribes a recording module per
 * EventChannel, delegate calls through the anonymous game delegate, and messages to Unity through
 * UnityPlayer.sentMessages. The channel modules and the delegate all append to the one sent list,
 * so a single list comparison checks both routing and order. setUp builds the activity, waits on
 * the thread pool and drains the main looper before clearing Firebase's records, so events fired
 * during launch are never counted.
 */
package com.cydarex.jni;

import static com.cydarex.jni.TMDMahjongJniService.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.device.DeviceUtil;
import app.dispatch.EventChannel;

import com.alibaba.fastjson2.ServiceLocator;
import com.applovin.mediation.ads.FullscreenAd;
import com.cydarex.google.TMDMahjongGooglePlayCoreMgr;
import com.cydarex.happy.base.BaseAppActivity;
import com.cydarex.pool.thread.TMDMahjongThreadPool;
import com.cydarex.util.TMDMahjongBundle;
import com.cydarex.webview.TMDMahjongWebviewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import track.TrackApi;

@RunWith(RobolectricTestRunner.class)
public class TMDMahjongJniServiceTest {
    /**
     * Shared by every channel module and the game delegate, so its order is the order in which the
     * bridge delivered calls across all of them.
     */
    private final List<String> sent = new ArrayList<>();
    private FirebaseAnalytics firebase;
    private BaseAppActivity activity;

    /** A game delegate that notes what the bridge hands it. */
    private final TMDMahjongJniBase game = new TMDMahjongJniBase() {
        // The bundle prints through its baseBundle, so a tracked "win" with level 3 reads "game
        // win Bundle[{level=3}]".
        @Override public void onEventCount(String name, TMDMahjongBundle params) { sent.add("game " + name + " " + params.baseBundle); }
        @Override public void InitSdk(int type) { sent.add("game InitSdk " + type); }
        @Override public void showAD(int type, String place) { sent.add("game showAD " + type + " " + place); }
        // Lets the leaderboard tests see which id the bridge asked for: type 1 gives "board1",
        // type 2 "board2".
        @Override public String getLeaderBoardId(int type) { return "board" + type; }
        // A recognisable answer shows when a three-argument namespace call reached the delegate
        // rather than a channel.
        @Override public String customMethodByString(String ns, String action, String key) { return "game " + ns + " " + action; }
    };

    /** Subscribes to each channel a module that notes every action with its arguments. */
    private void listen(EventChannel... channels) {
        for (EventChannel channel : channels) {
            // The prefix is the channel's string form plus a dot, and the expected lines show that
            // form is its name, as in "GPGames.".
            ServiceLocator.eventDispatcher().subscribe(channel, note(channel + "."));
        }
    }

    private TrackApi note(String prefix) {
        return event -> {
            StringBuilder line = new StringBuilder(prefix + event.mEventAction);
            // The event offers no argument count here, so arguments are read by index until
            // getObject runs past the end and throws; an event with none prints only prefix and
            // action, such as "ExitGame.quit".
            for (int i = 0; ; i++) {
                try {
                    Object arg = event.getObject(i);
                    // Bundles print through their baseBundle and anything else through toString,
                    // giving lines like "TalkingData.LogEvent_NFBundle shop Bundle[{item=a}]".
                    line.append(' ').append(arg instanceof TMDMahjongBundle ? ((TMDMahjongBundle) arg).baseBundle : arg);
                } catch (ArrayIndexOutOfBoundsException end) {
                    break;
                }
            }
            sent.add(line.toString());
        };
    }

    private static void idle() {
        // Runs every task already posted to the main looper, so work the bridge hands to the UI
        // thread has finished before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long purchases() {
        // Read as a difference from its value at the start of a test, so counts left by other
        // tests do not matter; 0 when the "iap_" key is absent.
        return ServiceLocator.counterStore().counters.getOrDefault("iap_", 0L);
    }

    @Before
    public void setUp() throws Exception {
        // Drops any preferences object held from an earlier test before this test's activity is
        // built.
        DeviceUtil.preferences = null;
        UnityPlayer.sentMessages.clear();
        // Another test may have cleared the registry, where the app registers Play Core only once.
        ServiceLocator.adapterRegistry().addAdapters("tmd_google_play_core", TMDMahjongGooglePlayCoreMgr.getInstance());
        activity = Robolectric.buildActivity(BaseAppActivity.class).setup().get();
        // Waiting on an empty task's future blocks until the pool has run it, then idle drains
        // what launch work posted to the main looper.
        TMDMahjongThreadPool.Submit("test", () -> { }).get();
        idle();
        firebase = ServiceLocator.firebaseAnalyticsAdapter().analytics;
        // Cleared only after launch, so the lists hold just the events each test fires itself.
        firebase.eventNames.clear();
        firebase.eventParams.clear();
    }

    @Test
    public void onTrackRoutesEachTypeToItsTrackers() throws JSONException {
        listen(EventChannel.ShuShuEvent, EventChannel.CyreLio, EventChannel.TalkingData, EventChannel.BytePlusEvent, EventChannel.GameAnalytics);
        TMDMahjongJniBase.setDelegate(game);
        // track_type picks the targets, as the expected list traces: 7 reaches Firebase,
        // GameAnalytics, ShuShu, CyreLio and the delegate; 5 reaches GameAnalytics, TalkingData,
        // BytePlus and the delegate; 6 reaches GameAnalytics, BytePlus and the delegate.
        onTrack("win", "{\"track_type\":7,\"level\":3}");
        onTrack("shop", "{\"track_type\":5,\"item\":\"a\"}");
        onTrack("ad", "{\"track_type\":6}");

        // Only the type 7 event reached Firebase, and track_type is stripped from every forwarded
        // params set, leaving just level=3 here.
        assertEquals(List.of("win"), firebase.eventNames);
        assertEquals(3, firebase.eventParams.get(0).getInt("level"));
        assertEquals(List.of("GameAnalytics.EventNormal win Bundle[{level=3}] {\"level\":3}",
                "ShuShuEvent.TrackJson win {\"level\":3}", "CyreLio.TrackJson win {\"level\":3}", "game win Bundle[{level=3}]",
                "GameAnalytics.EventNormal shop Bundle[{item=a}] {\"item\":\"a\"}", "TalkingData.LogEvent_NFBundle shop Bundle[{item=a}]",
                "BytePlusEvent.LogEvent_JSON shop {\"item\":\"a\"}", "game shop Bundle[{item=a}]",
                "GameAnalytics.EventNormal ad Bundle[{}] {}", "BytePlusEvent.LogEvent_JSON ad {}", "game ad Bundle[{}]"), sent);
    }

    @Test
    public void onTrackCountsAPaidPurchaseTakesEmptyAsFirebaseAndRefusesAMissingType() throws JSONException {
        long before = purchases();
        // Type 1 adds to the purchase counter only when success is true; the false call still logs
        // to Firebase but leaves the counter unchanged.
        onTrack("purchase", "{\"track_type\":1,\"success\":false}");
        assertEquals(before, purchases());
        onTrack("purchase", "{\"track_type\":1,\"success\":true}");
        assertEquals(before + 1, purchases());
        // An empty params string is accepted and reaches Firebase; the successful purchase above
        // also added an extra "iap_1n" event right after its own.
        onTrack("open", "");
        assertEquals(List.of("purchase", "purchase", "iap_1n", "open"), firebase.eventNames);

        // Without track_type the call throws JSONException before logging anything, so Firebase
        // still holds exactly 4 events.
        assertThrows(JSONException.class, () -> onTrack("lvl", "{\"level\":3}"));
        assertEquals(4, firebase.eventNames.size());
    }

    @Test
    public void onEventCountSendsTextAndCountsOnlyATrueSuccess() throws JSONException {
        listen(EventChannel.ShuShuEvent);
        long before = purchases();
        // Every value reaches Firebase as text, so 5 arrives as "5", and track_json is removed
        // from the Firebase params while "true" there also sends the event to ShuShu; the counter
        // stays put although success is "true", with success_bool "false".
        onEventCount("purchase", "{\"coins\":5,\"track_json\":\"true\",\"success_bool\":\"false\",\"success\":\"true\"}");
        assertEquals("5", firebase.eventParams.get(0).getString("coins"));
        assertFalse(firebase.eventParams.get(0).containsKey("track_json"));
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("ShuShuEvent.TrackJson purchase {"));
        assertEquals(before, purchases());

        // With only success "TRUE" in upper case the counter rises by one, and without track_json
        // no channel line is added.
        onEventCount("purchase", "{\"success\":\"TRUE\"}");
        assertEquals(before + 1, purchases());
        assertEquals(1, sent.size());
    }

    @Test
    public void timersAndUserPropertiesReachTheirTrackers() throws JSONException {
        listen(EventChannel.ShuShuEvent, EventChannel.CyreLio, EventChannel.BytePlusEvent);
        // A timer goes to CyreLio first and then ShuShu, with the duration value as the first
        // argument, then the name, then the remaining params as JSON.
        onTrackTimer("level", "{\"track_type\":1,\"duration\":\"trackTimerStart\",\"id\":2}");
        onUserProperty("userSetOnce", "{\"vip\":1}");
        // With the counter store disabled, the userSet call that follows leaves no line in sent,
        // while userSetOnce above reached both ShuShu and CyreLio.
        ServiceLocator.counterStore().enabled = false;
        onUserProperty("userSet", "{\"vip\":2}");
        // A single user property goes to BytePlus as a bundle log and into Firebase's user
        // properties.
        onEventUserProperty("tier", "gold");

        assertEquals(List.of("CyreLio.TrackTimerJson trackTimerStart level {\"id\":2}", "ShuShuEvent.TrackTimerJson trackTimerStart level {\"id\":2}",
                "ShuShuEvent.UserPropertiesOnceJson {\"vip\":1}", "CyreLio.UserPropertiesOnceJson {\"vip\":1}",
                "BytePlusEvent.LogEvent_NFBundle tier gold"), sent);
        assertEquals("gold", firebase.userProperties.get("tier"));
    }

    @Test
    public void crashLogsAndGameActionsReachTheirModules() {
        listen(EventChannel.TMDMahjongFBCrashlytics);
        // The exception's toString is sent as is; the LogException custom method instead wraps its
        // text in a plain Exception, giving "java.lang.Exception: m".
        logException(new IllegalStateException("x"));
        for (String method : new String[] {"LogException", "LogExceptionStr", "LogPerfStart", "LogPerfStop", "LogNormal"}) {
            customMethod(method, "m");
        }
        // No tmd_game_analytics adapter is registered yet, so this first call leaves no line; only
        // the second, after registration, does.
        OnProcessAction("start", "level1", "a", "b", 1.5f);
        // A TrackApi is registered directly as the module, and its lines carry the "ga " prefix.
        ServiceLocator.adapterRegistry().addAdapters("tmd_game_analytics", note("ga "));
        OnProcessAction("start", "level1", "a", "b", 1.5f);
        // Floats print through toString, so 5f appears as 5.0 and 1.5f as 1.5.
        OnResourceAction(1, "coins", 5f, "shop", "pack");

        assertEquals(List.of("TMDMahjongFBCrashlytics.LogException java.lang.IllegalStateException: x",
                "TMDMahjongFBCrashlytics.LogException java.lang.Exception: m", "TMDMahjongFBCrashlytics.LogExceptionStr m",
                "TMDMahjongFBCrashlytics.LogPerfStart m", "TMDMahjongFBCrashlytics.LogPerfStop m", "TMDMahjongFBCrashlytics.LogNormal m",
                "ga OnProcessAction start level1 a b 1.5", "ga OnResourceAction 1 coins 5.0 shop pack"), sent);
    }

    @Test
    public void deviceAndAppInfo() {
        DeviceUtil.versionCode = 0;
        // Robolectric grants no permissions unless told to, so VIBRATE is granted here while
        // CAMERA stays denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.VIBRATE");
        assertEquals("1.0.0", getVersion());
        assertEquals(1, getVersionCode());
        assertFalse(IsDebug());
        assertEquals("google", getChannel());
        assertFalse(isIphoneX());
        assertFalse(IsPad());
        assertTrue(CheckPermission("android.permission.VIBRATE"));
        assertFalse(CheckPermission("android.permission.CAMERA"));
        // The string form answers with text: "true" for a granted permission and the device tier
        // as its decimal string.
        assertEquals("true", customMethodByString("CheckPermission", "{\"permission\":\"android.permission.VIBRATE\"}"));
        assertEquals("1.0.0", customMethodByString("GetAppVersion", ""));
        assertEquals(String.valueOf(DeviceUtil.getDeviceTier(activity)), customMethodByString("GetDeviceLevel", ""));
        // The advertising id saved under "AdvertisingId" is what uniqueIdentifier returns.
        DeviceUtil.getPreferences().edit().putString("AdvertisingId", "gaid-1").apply();
        assertEquals("gaid-1", uniqueIdentifier());
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void aLargeScreenIsAPad() {
        assertTrue(IsPad());
    }

    @Test
    public void initGameAndInitSdk() {
        TMDMahjongJniBase.setDelegate(game);
        // InitGame sets the static flag InitGameFished, and InitSdk passes its type on to the
        // delegate's InitSdk.
        InitGame();
        InitSdk(2);
        assertTrue(InitGameFished);
        assertEquals(List.of("game InitSdk 2"), sent);
    }

    @Test
    public void toPayGetsTheGameOnlyWhatBillingAnswers() {
        // Only the call with first argument 3 produces a Unity message, "3#2", once the looper
        // runs; the call with 2 and 4 sends nothing.
        toPay(3, 1);
        toPay(2, 4);
        idle();
        assertEquals(List.of("JniService.PaymentReturnData(3#2)"), UnityPlayer.sentMessages);

        // The JSON form takes the id from mPayId: id 1 is answered with "1#2", id 9 sends nothing,
        // and the NF_pay_id preference keeps 1.
        toPay("{\"mPayId\":1,\"mServiceOrder\":\"o1\"}");
        idle();
        toPay("{\"mPayId\":9,\"mServiceOrder\":\"o2\"}");
        idle();
        assertEquals(List.of("JniService.PaymentReturnData(3#2)", "JniService.PaymentReturnData(1#2)"), UnityPlayer.sentMessages);
        assertEquals(1, DeviceUtil.getPreferences().getInt("NF_pay_id", 0));
    }

    @Test
    public void adsGoToTheAdServiceOrToACustomDelegate() {
        // checkAd stays true while a loaded ad waits; after showAd it is false until the place is
        // loaded again.
        assertTrue(checkAd(4, "double_coins"));
        showAd(4, "double_coins");
        idle();
        assertNotNull(FullscreenAd.shown);
        assertFalse(checkAd(4, "double_coins"));
        // Closing the shown ad lets onLoadAd fill the place again; the JSON forms read the same
        // type and place from mType and mCpPlaceId.
        FullscreenAd.userClose(true);
        onLoadAd(4, "double_coins");
        idle();
        assertTrue(CheckConfigAd("{\"mType\":4,\"mCpPlaceId\":\"double_coins\"}"));
        ShowConfigAd("{\"mType\":4,\"mCpPlaceId\":\"double_coins\"}");
        idle();
        assertFalse(checkAd(4, "double_coins"));
        FullscreenAd.userClose(true);

        // With IsShowAdCustomize set, showAd goes to the delegate's showAD, and no other sink
        // records anything.
        game.IsShowAdCustomize = true;
        TMDMahjongJniBase.setDelegate(game);
        showAd(3, "level_end");
        assertEquals(List.of("game showAD 3 level_end"), sent);
    }

    @Test
    public void customMethodSendsGamesAndNotificationActionsToTheirChannels() {
        listen(EventChannel.GPGames, EventChannel.LocalNotification);
        TMDMahjongJniBase.setDelegate(game);
        // The board id comes from the delegate's getLeaderBoardId, so type_int 1 becomes "board1",
        // followed by score_long and callBackName.
        customMethod("SubmitScore", "{\"type_int\":1,\"score_long\":500,\"callBackName\":\"cb\"}");
        // Empty params ask for every leaderboard, while a type_int asks for that one board.
        customMethod("LeaderboardScores", "");
        customMethod("LeaderboardScores", "{\"type_int\":2}");
        customMethod("LoadSnapshot", "{\"name\":\"s\"}");
        customMethod("LocalNotification", "hi");
        customMethod("GotoAutoPermission", "{}");

        assertEquals(List.of("GPGames.SubmitScore board1 500 cb", "GPGames.LeaderboardScores showAllLeaderboards",
                "GPGames.LeaderboardScores showLeaderboard board2", "GPGames.GPSavedGames LoadSnapshot {\"name\":\"s\"}",
                "LocalNotification.ShareText hi", "LocalNotification.GotoAutoPermission {}"), sent);
    }

    @Test
    public void customMethodSettingsPagesReviewConsentAndTheClipboard() {
        // Upper-case "TRUE" still sets showSplash on the activity host.
        customMethod("ShowSplashStatus", "TRUE");
        assertTrue(ServiceLocator.activityHost().showSplash);
        customMethod("AdBlocking", "true");
        // An empty value leaves the saved AdBlocking flag true rather than clearing it.
        customMethod("AdBlocking", "");
        assertTrue(DeviceUtil.getPreferences().getBoolean("AdBlocking", false));
        customMethod("GotoReview", "");
        idle();
        assertEquals(List.of("review_completed"), firebase.eventNames);

        // Key "privacy" starts the web view activity with the matching address in its "url" extra.
        customMethod("PrivacyPolicy", "privacy");
        idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(TMDMahjongWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.com/privacy", page.getStringExtra("url"));

        // A Runnable registered as tmd_google_cmp is run by both the void and the string form of
        // CMPPolicy, and the string form answers "0".
        ServiceLocator.adapterRegistry().addAdapters("tmd_google_cmp", (Runnable) () -> sent.add("consent"));
        customMethod("CMPPolicy", "");
        assertEquals("0", customMethodByString("CMPPolicy", ""));
        assertEquals(List.of("consent", "consent"), sent);

        customMethod("CopyTextToClipboard", "abc");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void customMethodByStringAnswers() {
        listen(EventChannel.ExitGame, EventChannel.LocalNotification, EventChannel.GPGames);
        // ExitGame answers empty and sends its argument as the action with no arguments, giving
        // "ExitGame.quit".
        assertEquals("", customMethodByString("ExitGame", "quit"));
        assertEquals("https://example.com/privacy", customMethodByString("PrivacyPolicy", "privacy"));
        // "SUBSCRIBE" maps to the subscription page, while an unknown key gives an empty string.
        assertEquals("https://example.com/subscription", customMethodByString("PrivacyPolicy", "SUBSCRIBE"));
        assertEquals("", customMethodByString("PrivacyPolicy", "other"));
        // The answer is empty, yet the call sends GotoAutoPermission on the LocalNotification
        // channel, the second expected line.
        assertEquals("", customMethodByString("CheckRomHadAutoStart", ""));
        // The answer is the four-letter text "null", not an empty string.
        assertEquals("null", customMethodByString("GetShareFilePath", ""));
        assertEquals("", customMethodByString("Unknown", "x"));

        TMDMahjongJniBase.setDelegate(game);
        assertEquals("game GPGames ShowSavedGamesUI", customMethodByString("GPGames", "ShowSavedGamesUI", "k"));
        // With no delegate, an unknown action answers "0" where the app's delegate gave "", and
        // the namespace call still reaches the GPGames channel, making the third expected line.
        TMDMahjongJniBase.setDelegate(null);
        assertEquals("0", customMethodByString("Unknown", "x"));
        assertEquals("", customMethodByString("GPGames", "ShowSavedGamesUI", "k"));
        // The three-argument form sends the action with its value to the named channel.
        customMethod("LocalNotification", "ShareText", "hi");
        assertEquals(List.of("ExitGame.quit", "LocalNotification.GotoAutoPermission", "GPGames.ShowSavedGamesUI",
                "LocalNotification.ShareText hi"), sent);
    }

    @Test
    public void namespaceCallsReachTheirChannelsThroughTheAppsDelegate() {
        listen(EventChannel.GPGames);
        // Under the delegate set at launch, namespace calls go on to modules and channels: this
        // one ends in the same Firebase event as above, and GPGames reaches its channel.
        customMethod("GooglePlayCore", "gotoReview", "x");
        idle();
        assertEquals(List.of("review_completed"), firebase.eventNames);
        assertEquals("", customMethodByString("GPGames", "ShowSavedGamesUI", "k"));
        assertEquals(List.of("GPGames.ShowSavedGamesUI"), sent);
        // A namespace that names no channel throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> customMethod("NoSuchChannel", "act", "v"));
    }
}
