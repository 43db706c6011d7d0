package io.bidmachine;

import app.firebase.FirebaseAnalyticsAdapter;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.util.debug.TMDMahjongDebug;

/**
 * The app's report of a Play Core event (store page, review), filed under this package.
 */
public final class PlayCoreEvents {
    private PlayCoreEvents() {
    }

    /** Logs event to Firebase Analytics, when its module is registered. */
    public static void report(String event) {
        TMDMahjongDebug.LogD("tmd_google_play_core", "event ", event);
        FirebaseAnalyticsAdapter firebase = ServiceLocator.firebaseAnalyticsAdapter();
        if (firebase != null) {
            firebase.logEvent(null, event);
        }
    }
}
