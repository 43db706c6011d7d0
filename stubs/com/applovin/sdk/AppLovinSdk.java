// Stand-in for the AppLovin SDK: keeps its settings and the configuration it is started with, and answers the start on the main thread with no network.
package com.applovin.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();
    private Context context;
    /** The configuration the SDK was last started with, or null. */
    public AppLovinSdkInitializationConfiguration initializationConfiguration;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        if (context != null) {
            instance.context = context;
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isInitialized() {
        return initializationConfiguration != null;
    }

    public void initialize(AppLovinSdkInitializationConfiguration config, SdkInitializationListener listener) {
        initializationConfiguration = config;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(configuration));
    }

    /** Shows the state of the SDK in a dialog over the current activity. */
    public void showMediationDebugger() {
        if (context instanceof Activity) {
            AppLovinSdkInitializationConfiguration config = initializationConfiguration;
            new AlertDialog.Builder(context).setTitle("Mediation Debugger")
                    .setMessage(config == null ? "SDK not started" : "SDK key: " + config.getSdkKey()
                            + "\nMediation provider: " + config.getMediationProvider()
                            + "\nSegments: " + config.getSegmentCollection().getSegments())
                    .show();
        }
    }
}
