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

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.primitives.Ints;

import java.util.List;

import permission.PermissionQueue;

import share.ShareManager;

/**
 * The app's service locator (it only shares fastjson2's package): one instance of each service
 * the modules share, reached through a one-letter accessor.
 */
public final class d_2 {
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

    private d_2() {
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
    public static AdapterRegistry a() {
        return adapterRegistry;
    }

    /** The event bus between the bridge and the SDK modules. */
    public static EventDispatcher c() {
        return eventDispatcher;
    }

    /** Runs work on the main thread. */
    public static UiThreadPoster d() {
        return uiThreadPoster;
    }

    /** The queue of runtime permission requests. */
    public static PermissionQueue e() {
        return permissionQueue;
    }

    /** The milestone reporter; null until the application has started. */
    public static AnalyticsReporter f() {
        return analyticsReporter;
    }

    /** The image share. */
    public static ShareManager g() {
        return shareManager;
    }

    /** The host of the application context. */
    public static ActivityHost h() {
        return activityHost;
    }

    /** The ad service in front of the registered ad module. */
    public static AdService i() {
        return adService;
    }

    /** The config store; null until the application has started. */
    public static ConfigStore j() {
        return configStore;
    }

    /** Refuses an argument: throws IllegalArgumentException when the expression is false. */
    public static void v(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    /** The ints as a fixed-size list backed by the array. */
    public static List<Integer> r(int[] values) {
        return Ints.asList(values);
    }

    /** Refuses a call in the wrong state: throws IllegalStateException when the expression is false. */
    public static void A(boolean expression) {
        Preconditions.checkState(expression);
    }

    /** A supplier that asks the given one on the first get() only and keeps its value. */
    public static Supplier W(Supplier supplier) {
        return Suppliers.memoize(supplier);
    }

    /** The ad SDK's own preferences (its saved init data and app-scoped id). */
    public static SharedPreferences Q(Context context) {
        return context.getSharedPreferences("bidmachine", Context.MODE_PRIVATE);
    }

    /** The Firebase module, registered as "tmd_firebase"; null while there is none. */
    public static FirebaseAnalyticsAdapter k() {
        return adapterRegistry.getAdapter("tmd_firebase");
    }

    /** The analytics settings and counters; null until the application has started. */
    public static CounterStore l() {
        return counterStore;
    }
}
