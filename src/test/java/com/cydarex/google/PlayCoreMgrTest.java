/*
 * Robolectric tests for the Google Play Core manager: in-app update checks, the review flow and
 * opening the store page. setUp clears preferences, rebuilds the manager singleton and empties the
 * Firebase event names, so each test's preferences and logged events start from nothing. Actions
 * reach the manager through the event dispatcher on the GooglePlayCore channel, and update results
 * come back through onActivityResult.
 */
package com.cydarex.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import app.device.DeviceUtil;
import app.dispatch.EventChannel;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.happy.base.BaseAppActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.sdk.controller.UpdateCheckTask;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.Keys;
import update.UpdateRequest;

@RunWith(RobolectricTestRunner.class)
public class PlayCoreMgrTest {
    private TMDMahjongGooglePlayCoreMgr playCore;
    private FirebaseAnalytics firebase;

    @Before
    public void setUp() {
        DeviceUtil.preferences = null;
        TMDMahjongGooglePlayCoreMgr.instance = null;
        playCore = TMDMahjongGooglePlayCoreMgr.getInstance();
        firebase = ServiceLocator.firebaseAnalyticsAdapter().analytics;
        firebase.eventNames.clear();
    }

    private BaseAppActivity start() {
        BaseAppActivity activity = Robolectric.buildActivity(BaseAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startChecksForAnUpdateUnlessAFlexibleOneWasDeclined() {
        start();
        // Starting the activity creates an update manager but finds no pending update.
        assertNotNull(playCore.updateManager);
        assertNull(playCore.updateInfo);

        DeviceUtil.getPreferences().edit().putBoolean(Keys.updateDeclinedKey, true).apply();
        playCore.updateManager = null;
        // Once an update was declined, an appUpdate call with no payload creates no manager.
        ServiceLocator.eventDispatcher().invoke(EventChannel.GooglePlayCore, "appUpdate", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(playCore.updateManager);
        // A payload with updateType 1 goes ahead even with the decline stored.
        ServiceLocator.eventDispatcher().invoke(EventChannel.GooglePlayCore, "appUpdate", "{\"updateType\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(playCore.updateManager);
    }

    @Test
    public void gotoReviewRunsTheReviewFlowToItsEndAndAnEmptyActionAsksForNothing() {
        start();
        // "Empty" logs nothing; only the review flow adds review_completed.
        ServiceLocator.eventDispatcher().invoke(EventChannel.GooglePlayCore, "Empty", "{}");
        ServiceLocator.eventDispatcher().invoke(EventChannel.GooglePlayCore, "GotoReview", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("review_completed"), firebase.eventNames);
    }

    @Test
    public void anUpdateResultStoresTheDeclineOrResetsTheCounter() {
        start();
        // With no pending update info, a result stores nothing.
        playCore.onActivityResult(UpdateCheckTask.UPDATE_REQUEST_CODE, 0, null);
        assertTrue(DeviceUtil.getPreferences().getAll().isEmpty());

        playCore.updateInfo = new UpdateRequest();
        playCore.onActivityResult(UpdateCheckTask.UPDATE_REQUEST_CODE, 0, null);
        // With update info present, result code 0 (Activity.RESULT_CANCELED) stores the decline.
        assertTrue(DeviceUtil.getPreferences().getBoolean(Keys.updateDeclinedKey, false));
        DeviceUtil.saveInt(4, Keys.updateCounterKey);
        // Code -1 (Activity.RESULT_OK) resets the update counter to 0; the read defaults to 9 so a
        // missing key would fail the check.
        playCore.onActivityResult(UpdateCheckTask.UPDATE_REQUEST_CODE, -1, null);
        assertEquals(0, DeviceUtil.getPreferences().getInt(Keys.updateCounterKey, 9));
    }

    @Test
    public void openStoreOpensThePlayStoreOrReportsThatNothingCould() {
        BaseAppActivity activity = start();
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        // Registering the Play Store for https VIEW intents lets the store intent resolve.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, filter);
        TMDMahjongGooglePlayCoreMgr.openStore(activity);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", opened.getPackage());
        // The intent targets the Play Store package with the app's details URL.
        assertEquals("https://play.google.com/store/apps/details?id=daily.mahjong.solitaire.match.games", opened.getDataString());

        shadowOf(activity.getPackageManager()).removeActivity(store);
        // With the store gone and unresolvable starts made to fail, openStore logs the failure
        // event after the earlier success.
        shadowOf(activity.getApplication()).checkActivities(true);
        TMDMahjongGooglePlayCoreMgr.openStore(activity);
        assertEquals(List.of(Keys.storeOpened, Keys.storeOpenFailed), firebase.eventNames);
    }
}
