package io.bidmachine;

import app.firebase.FirebaseAnalyticsAdapter;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.util.debug.TMDMahjongDebug;

/**
 * The app's report of a Play Core event (store page, review), filed under this package.
 */
public final class i1_2 {
    private i1_2() {
    }

    /** Logs event to Firebase Analytics, when its module is registered. */
    public static void H(String event) {
        TMDMahjongDebug.LogD("tmd_google_play_core", "event ", event);
        FirebaseAnalyticsAdapter firebase = ServiceLocator.firebaseAnalyticsAdapter();
        if (firebase != null) {
            firebase.logEvent(null, event);
        }
    }
}
