package com.alibaba.fastjson2;

import android.content.Context;
import android.content.SharedPreferences;

import app.adapter.AdapterRegistry;
import app.ads.AdService;
import app.analytics.CounterStore;
import app.config.ConfigStore;
import app.dispatch.EventDispatcher;
import app.firebase.FirebaseAnalyticsAdapter;
import app.host.ActivityHost;
import app.host.UiThreadPoster;
import app.tracking.AnalyticsReporter;

import permission.PermissionQueue;

import share.ShareManager;

/**
 * The app's service locator (it only shares fastjson2's package): one instance of each service
 * the modules share, each reached through its accessor.
 */
public final class ServiceLocator {
    private static final AdapterRegistry adapterRegistry = new AdapterRegistry();
    private static final PermissionQueue permissionQueue = new PermissionQueue();
    private static final ActivityHost activityHost = new ActivityHost();
    private static final AdService adService = new AdService();
    private static final EventDispatcher eventDispatcher = new EventDispatcher();
    private static final UiThreadPoster uiThreadPoster = new UiThreadPoster();
    private static final ShareManager shareManager = new ShareManager();
    private static ConfigStore configStore;
    private static CounterStore counterStore;
    private static AnalyticsReporter analyticsReporter;

    private ServiceLocator() {
    }

    /**
     * Builds the services that need the application: the host's context and the config store.
     */
    public static void init(Context context) {
        activityHost.appContext = context;
        configStore = new ConfigStore(context);
        counterStore = new CounterStore(configStore);
        analyticsReporter = new AnalyticsReporter();
    }

    /** The registry of modules (adapters) by name. */
    public static AdapterRegistry adapterRegistry() {
        return adapterRegistry;
    }

    /** The event bus between the bridge and the SDK modules. */
    public static EventDispatcher eventDispatcher() {
        return eventDispatcher;
    }

    /** Runs work on the main thread. */
    public static UiThreadPoster uiThreadPoster() {
        return uiThreadPoster;
    }

    /** The queue of runtime permission requests. */
    public static PermissionQueue permissionQueue() {
        return permissionQueue;
    }

    /** The milestone reporter; null until the application has started. */
    public static AnalyticsReporter analyticsReporter() {
        return analyticsReporter;
    }

    /** The image share. */
    public static ShareManager shareManager() {
        return shareManager;
    }

    /** The host of the application context. */
    public static ActivityHost activityHost() {
        return activityHost;
    }

    /** The ad service in front of the registered ad module. */
    public static AdService adService() {
        return adService;
    }

    /** The config store; null until the application has started. */
    public static ConfigStore configStore() {
        return configStore;
    }

    /** The ad SDK's own preferences (its saved init data and app-scoped id). */
    public static SharedPreferences bidMachinePreferences(Context context) {
        return context.getSharedPreferences("bidmachine", Context.MODE_PRIVATE);
    }

    /** The Firebase module, registered as "tmd_firebase"; null while there is none. */
    public static FirebaseAnalyticsAdapter firebaseAnalyticsAdapter() {
        return adapterRegistry.getAdapter("tmd_firebase");
    }

    /** The analytics settings and counters; null until the application has started. */
    public static CounterStore counterStore() {
        return counterStore;
    }
}
