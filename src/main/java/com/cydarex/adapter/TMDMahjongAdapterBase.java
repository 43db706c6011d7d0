package com.cydarex.adapter;

import android.content.Intent;

/**
 * Base of the app's modules. The activity hands each registered module its lifecycle.
 */
public abstract class TMDMahjongAdapterBase {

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
