package com.cydarex.adapter;

import android.content.Intent;

import com.cydarex.util.debug.TMDMahjongDebug;

/**
 * Base of the app's modules. The activity hands each registered module its lifecycle.
 */
public abstract class TMDMahjongAdapterBase {

    /** Logs the module's version, read from its build's BuildConfig class when that is present. */
    public void logVersionName(String tag, String buildConfigClass) {
        try {
            TMDMahjongDebug.LogD(tag, "version ", String.valueOf(Class.forName(buildConfigClass).getField("VERSION_NAME").get(null)));
        } catch (ReflectiveOperationException e) {
            TMDMahjongDebug.LogD(tag, "no version: ", buildConfigClass);
        }
    }

    /** Called once the activity is created. */
    public void initActivity() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
