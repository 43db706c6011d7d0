package com.cydarex.base;

import android.app.Application;

import com.alibaba.fastjson2.d_2;

import app.tmd.database.MahjongDatabase;

/**
 * The app's Application base: builds the shared services before any activity starts.
 */
public class TMDMahjongApplicationBase extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        d_2.init(getApplicationContext());
        MahjongDatabase.instance = new MahjongDatabase(getApplicationContext());
    }
}
