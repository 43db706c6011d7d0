package com.cydarex.base;

import android.app.Application;

import app.dispatch.EventChannel;
import app.firebase.FirebaseAnalyticsAdapter;

import com.alibaba.fastjson2.d_2;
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
        d_2.init(getApplicationContext());
        MahjongDatabase.instance = new MahjongDatabase(getApplicationContext());
        // The analytics modules, and the milestone reporter with its tick.
        d_2.a().addAdapters("tmd_firebase", new FirebaseAnalyticsAdapter(this));
        d_2.a().addAdapters("tmd_singular", SingularAdRevenueReporter.instance = new SingularAdRevenueReporter());
        d_2.a().addAdapters("tmd_cyrelio", CyreLioTracker.instance = new CyreLioTracker());
        d_2.c().subscribe(EventChannel.FirebaseEvent, d_2.k());
        d_2.c().subscribe(EventChannel.CyreLio, CyreLioTracker.instance);
        d_2.l().enabled = true;
        d_2.a().addAdapters("tmd_analytics", d_2.f());
        d_2.f().start();
        // Billing, whose results go to the game as "payId#status", and Play Core.
        d_2.a().addAdapters("tmd_google_pay", GooglePayManager.instance = new GooglePayManager());
        GooglePayManager.instance.listener = data -> JniService.PaymentReturnData(data.mPayId + "#" + data.mStatus);
        TMDMahjongGooglePlayCoreMgr.getInstance();
        // The ad module, which starts its SDK in the background.
        d_2.a().addAdapters("tmd_ad", TMDMahjongApplovinMaxMgr.getInstance());
        TMDMahjongApplovinMaxMgr.Init();
    }
}
