package com.ironsource.sdk.controller;

import android.app.Activity;
import android.content.SharedPreferences;

import app.device.DeviceUtil;
import app.media.UpdateManagerHolder;

import com.alibaba.fastjson2.JSON;
import com.cydarex.google.TMDMahjongGooglePlayCoreMgr;
import com.cydarex.util.debug.TMDMahjongDebug;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.UpdateAvailability;

import config.Keys;
import update.UpdateRequest;

/**
 * The app's runnable of several kinds, filed under this package. Kind 6 is the Play Core
 * module's update check, for the update request given as JSON (null: a flexible update).
 */
public final class UpdateCheckTask implements Runnable {
    /** The request code of the update flow's result. */
    public static final int UPDATE_REQUEST_CODE = 7001;

    private final int kind;
    private final Object owner;
    private final Object arg;

    public UpdateCheckTask(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                checkUpdate((TMDMahjongGooglePlayCoreMgr) owner, (String) arg);
                break;
        }
    }

    /**
     * A flexible update that the player declined is not offered again. Otherwise, when the store
     * has an update of the asked type, its flow starts and the request becomes updateInfo.
     */
    private static void checkUpdate(TMDMahjongGooglePlayCoreMgr module, String json) {
        UpdateRequest request = json == null ? new UpdateRequest() : JSON.parseObject(json, UpdateRequest.class);
        SharedPreferences preferences = DeviceUtil.getPreferences();
        if (request.updateType == 0 && preferences != null && preferences.getBoolean(Keys.updateDeclinedKey, false)) {
            TMDMahjongDebug.LogD("tmd_google_play_core", "Flexible update declined before");
            return;
        }
        Activity activity = module.getActivity();
        if (activity == null) {
            return;
        }
        if (module.updateManager == null) {
            module.updateManager = new UpdateManagerHolder(AppUpdateManagerFactory.create(activity));
        }
        AppUpdateManager manager = module.updateManager.manager;
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(request.updateType)) {
                module.updateInfo = request;
                manager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(request.updateType), UPDATE_REQUEST_CODE);
            } else {
                TMDMahjongDebug.LogD("tmd_google_play_core", "No update available");
            }
        });
    }
}
