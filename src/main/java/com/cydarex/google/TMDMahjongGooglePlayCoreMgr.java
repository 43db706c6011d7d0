/*
 * Connects the game to Google Play for app-update checks, review prompts and opening the store
 * listing. getInstance lazily creates one shared manager and registers it in the adapter registry
 * under "tmd_google_play_core". initActivity subscribes it to the GooglePlayCore channel and may
 * start an update check. onEvent routes incoming actions: "Empty" payloads go to PayloadHandler,
 * while update and review work is posted to the UI thread. onActivityResult later records how the
 * update flow ended.
 */
package com.cydarex.google;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import config.Keys;
import app.device.DeviceUtil;
import handler.PayloadHandler;
import app.media.UpdateManagerHolder;
import task.ActionRunnable;
import app.util.EmptyActionPayload;

import com.alibaba.fastjson2.ServiceLocator;
import com.ironsource.sdk.controller.UpdateCheckTask;
import com.cydarex.adapter.TMDMahjongAdapterBase;
import com.cydarex.event.TMDMahjongEvent;
import com.cydarex.util.debug.TMDMahjongDebug;

import io.bidmachine.PlayCoreEvents;

import update.UpdateRequest;

import track.TrackApi;
import app.dispatch.EventDispatcher;
import app.dispatch.EventChannel;

public class TMDMahjongGooglePlayCoreMgr extends TMDMahjongAdapterBase implements TrackApi
{
    /**
     * Shared manager, null until the first getInstance call creates it.
     */
    public static TMDMahjongGooglePlayCoreMgr instance;
    /**
     * onActivityResult ignores every result while this is null.
     */
    public UpdateRequest updateInfo;
    public UpdateManagerHolder updateManager;
    
    public TMDMahjongGooglePlayCoreMgr()
    {
        logVersionName("tmd_google_play_core", "com.cydarex.google.play.core.BuildConfig");
    }
    
    /**
     * Opens this app's details page, preferring the Play Store app: a package name of
     * com.example.game gives ".../details?id=com.example.game".
     */
    public static void openStore(Activity activity)
    {
        String uri = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        String storePackage = "com.android.vending";
        Uri uri2 = Uri.parse(uri);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri2);
            if (storePackage != null) {
                if (!storePackage.isEmpty()) {
                    intent.setPackage(storePackage);
                }
            }
            // When the Play Store package cannot handle the intent, the same URI is sent without a
            // package so any viewer can open it. If nothing can, startActivity throws
            // ActivityNotFoundException, which the catch below logs and reports as a failure.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
            else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri2));
            }
            // Reported only when startActivity returned without throwing.
            PlayCoreEvents.report(Keys.storeOpened);
        }
        catch (ActivityNotFoundException ex) {
            TMDMahjongDebug.LogE("tmd_google_play_core", ex);
            PlayCoreEvents.report(Keys.storeOpenFailed);
        }
    }
    
    /**
     * Creation is unsynchronized. Registering on first creation lets registry lookups under
     * "tmd_google_play_core" reach this instance.
     */
    public static TMDMahjongGooglePlayCoreMgr getInstance() {
        if (TMDMahjongGooglePlayCoreMgr.instance == null) {
            TMDMahjongGooglePlayCoreMgr.instance = new TMDMahjongGooglePlayCoreMgr();
            ServiceLocator.adapterRegistry().addAdapters("tmd_google_play_core", TMDMahjongGooglePlayCoreMgr.instance);
        }
        return TMDMahjongGooglePlayCoreMgr.instance;
    }
    
    @Override
    public final void initActivity() {
        // Subscribing first puts this manager on the channel before the update check below is
        // invoked.
        ServiceLocator.eventDispatcher().subscribe(EventChannel.GooglePlayCore, this);
        // The update check runs only when a "tmd_firebase" adapter is registered and the
        // dispatcher reports "appUpdate" as available.
        if (ServiceLocator.adapterRegistry().getAdapter("tmd_firebase") != null) {
            final EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
            if (dispatcher.isAvailable(EventChannel.GooglePlayCore, "appUpdate")) {
                dispatcher.invokeWithParams(EventChannel.GooglePlayCore, "appUpdate", null, null, null);
            }
        }
    }
    
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Handles only results carrying UpdateCheckTask's request code, and only once updateInfo
        // is set.
        if (this.updateInfo != null && requestCode == UpdateCheckTask.UPDATE_REQUEST_CODE) {
            TMDMahjongDebug.LogD("tmd_google_play_core", "Update flow failed! Result code: " + resultCode);
            if (resultCode != Activity.RESULT_OK) {
                // A non-OK result stores a declined flag only for updateType 0. Other types store
                // nothing.
                if (this.updateInfo.updateType == 0) {
                    final SharedPreferences preferences = DeviceUtil.getPreferences();
                    if (preferences != null) {
                        final SharedPreferences.Editor edit = preferences.edit();
                        edit.putBoolean(Keys.updateDeclinedKey, true);
                        edit.apply();
                    }
                }
            }
            else {
                // A successful flow resets the stored update counter to 0.
                DeviceUtil.saveInt(0, Keys.updateCounterKey);
            }
        }
    }
    
    @Override
    public final void onEvent(final TMDMahjongEvent tmdMahjongEvent) {
        if (tmdMahjongEvent.mEventAction.equals("Empty")) {
            // The event string is parsed as JSON into EmptyActionPayload before being handled.
            PayloadHandler.handle(com.alibaba.fastjson2.JSON.parseObject(tmdMahjongEvent.getString(), EmptyActionPayload.class));
        }
        else {
            final String mEventAction = tmdMahjongEvent.mEventAction;
            switch (mEventAction) {
                case "appUpdate": {
                    final String updateJson = tmdMahjongEvent.getString();
                    // The raw JSON from the event is passed into the task, which runs on the UI
                    // thread.
                    ServiceLocator.uiThreadPoster().runOnUiThread(new UpdateCheckTask(6, this, updateJson));
                    break;
                }
                // Both spellings of the review action take the same path. Unknown actions are
                // ignored.
                case "GotoReview":
                case "gotoReview": {
                    ServiceLocator.uiThreadPoster().runOnUiThread(new ActionRunnable(this, 10));
                    break;
                }
            }
        }
    }
}
