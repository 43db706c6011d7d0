/*
 * Registers itself with the shared activity host and permission queue when created, then relays
 * each lifecycle callback, after the framework's own handling, to every module in the adapter
 * registry. Permission answers become a map from permission name to granted and go to mode 18 of
 * the dispatcher; activity results reach the share manager first, then the modules.
 */
package com.cydarex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.dispatch.ModeDispatcher;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.adapter.TMDMahjongAdapterBase;
import com.cydarex.util.debug.TMDMahjongDebug;

import daily.mahjong.solitaire.match.games.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permission.PermissionLauncher;
import permission.PermissionQueue;

/**
 * The app's activity base: shows its content over the whole screen, asks for the queued
 * permissions and hands its lifecycle to the registered modules.
 */
public class TMDMahjongActivityBase extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity replaces the launcher, so later requests are issued from the newest
        // instance.
        ServiceLocator.permissionQueue().launcher = new PermissionLauncher(this);
        // Set before the modules start so that their getActivity calls during initActivity see
        // this activity; ad slots skip their load while it is null.
        ServiceLocator.activityHost().activity = this;
        for (TMDMahjongAdapterBase module : modules()) {
            module.initActivity();
        }
    }

    /** In a debug build, lays the debug panel over the content; its close button takes it away. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (TMDMahjongDebug.IsDebug()) {
            // Inflating with the content frame as root attaches the panel to it, on top of the
            // views already there.
            getLayoutInflater().inflate(R.layout.tmd_debug_view, (ViewGroup) findViewById(android.R.id.content));
        }
    }

    /**
     * The registered modules, in no set order.
     */
    private static List<TMDMahjongAdapterBase> modules() {
        List<TMDMahjongAdapterBase> modules = new ArrayList<>();
        // A new list is built on each call, so a module registered after creation still gets the
        // later callbacks; registry entries that are not modules are skipped.
        for (Object module : ServiceLocator.adapterRegistry().adapters.values()) {
            if (module instanceof TMDMahjongAdapterBase) {
                modules.add((TMDMahjongAdapterBase) module);
            }
        }
        return modules;
    }

    /**
     * Lays the content over the whole screen, the cut-out included, with the system bars hidden
     * until the user swipes them in.
     */
    @SuppressWarnings("deprecation")
    public void renderView() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Short-edges mode lets the window draw into a display cut-out on the screen's short
        // edges.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionQueue queue = ServiceLocator.permissionQueue();
        // Other request codes are left to the framework, and with no queued request nothing waits
        // for an answer.
        if (requestCode != PermissionLauncher.REQUEST_CODE || queue.requests.isEmpty()) {
            return;
        }
        Map<String, Boolean> answer = new HashMap<>();
        // A grant result of 0 is PERMISSION_GRANTED, so {CAMERA} with {-1} maps to CAMERA=false;
        // an interrupted request arrives with empty arrays and yields an empty map.
        for (int i = 0; i < permissions.length; i++) {
            answer.put(permissions[i], grantResults[i] == 0);
        }
        new ModeDispatcher(18).onActivityResult(answer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to all receivers whatever its request code, so each one must check for
        // the codes it issued.
        ServiceLocator.shareManager().onActivityResult(requestCode, resultCode, data);
        for (TMDMahjongAdapterBase module : modules()) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (TMDMahjongAdapterBase module : modules()) {
            module.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (TMDMahjongAdapterBase module : modules()) {
            module.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (TMDMahjongAdapterBase module : modules()) {
            module.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If a new instance was created before this one is destroyed, the host keeps pointing at
        // the new one.
        if (ServiceLocator.activityHost().activity == this) {
            ServiceLocator.activityHost().activity = null;
        }
        for (TMDMahjongAdapterBase module : modules()) {
            module.onDestroy();
        }
    }
}
