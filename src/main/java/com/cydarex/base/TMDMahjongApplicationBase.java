package com.cydarex.base;

import android.app.Application;

import app.dispatch.EventChannel;
import app.firebase.FirebaseAnalyticsAdapter;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.applovin.core.TMDMahjongApplovinMaxMgr;

import app.tmd.database.MahjongDatabase;

import billing.GooglePayManager;

import com.cydarex.google.TMDMahjongGooglePlayCoreMgr;
import com.cydarex.happy.service.JniService;

import cyrelio.CyreLioTracker;

import singular.SingularAdRevenueReporter;

/**
 * The app's Application base: builds the shared services before any activity starts.
 */
public class TMDMahjongApplicationBase extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceLocator.init(getApplicationContext());
        MahjongDatabase.instance = new MahjongDatabase(getApplicationContext());
        // The analytics modules, and the milestone reporter with its tick.
        ServiceLocator.adapterRegistry().addAdapters("tmd_firebase", new FirebaseAnalyticsAdapter(this));
        ServiceLocator.adapterRegistry().addAdapters("tmd_singular", SingularAdRevenueReporter.instance = new SingularAdRevenueReporter());
        ServiceLocator.adapterRegistry().addAdapters("tmd_cyrelio", CyreLioTracker.instance = new CyreLioTracker());
        ServiceLocator.eventDispatcher().subscribe(EventChannel.FirebaseEvent, ServiceLocator.firebaseAnalyticsAdapter());
        ServiceLocator.eventDispatcher().subscribe(EventChannel.CyreLio, CyreLioTracker.instance);
        ServiceLocator.counterStore().enabled = true;
        ServiceLocator.adapterRegistry().addAdapters("tmd_analytics", ServiceLocator.analyticsReporter());
        ServiceLocator.analyticsReporter().start();
        // Billing, whose results go to the game as "payId#status", and Play Core.
        ServiceLocator.adapterRegistry().addAdapters("tmd_google_pay", GooglePayManager.instance = new GooglePayManager());
        GooglePayManager.instance.listener = data -> JniService.PaymentReturnData(data.mPayId + "#" + data.mStatus);
        TMDMahjongGooglePlayCoreMgr.getInstance();
        // The ad module, which starts its SDK in the background.
        ServiceLocator.adapterRegistry().addAdapters("tmd_ad", TMDMahjongApplovinMaxMgr.getInstance());
        TMDMahjongApplovinMaxMgr.Init();
    }
}
