package app.firebase;

import android.content.Context;
import android.os.Bundle;

import com.cydarex.ad.data.TMDMahjongAdInfo;
import com.cydarex.adapter.TMDMahjongAdapterBase;
import com.cydarex.event.TMDMahjongEvent;
import com.cydarex.util.TMDMahjongBundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import track.TrackApi;

/**
 * The Firebase module ("tmd_firebase", ServiceLocator.firebaseAnalyticsAdapter()): logs events and user properties to Firebase
 * Analytics and reads Remote Config values. It is enabled, so the milestone reporter sends rather
 * than queues, once the activity is up.
 */
public class FirebaseAnalyticsAdapter extends TMDMahjongAdapterBase implements TrackApi {
    public boolean enabled;
    public final FirebaseAnalytics analytics;

    public FirebaseAnalyticsAdapter(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void initActivity() {
        enabled = true;
    }

    public void logEvent(Bundle params, String name) {
        analytics.logEvent(name, params);
    }

    /** Logs a paid ad impression as the ad_impression event, in USD. */
    public void logAdImpression(TMDMahjongAdInfo info) {
        Bundle params = new Bundle();
        params.putString("ad_platform", info.mAdPlatform);
        params.putString("ad_source", info.mNetWorkId);
        params.putString("ad_format", info.mFormat);
        params.putDouble("value", info.mRevenue);
        params.putString("currency", "USD");
        logEvent(params, "ad_impression");
    }

    /** The Remote Config value of key, or "" when it has none. */
    public String getRemoteConfigString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    /** On the FirebaseEvent channel, "UserPropertiesNBundle" sets each value of the bundle as a user property. */
    @Override
    public void onEvent(TMDMahjongEvent event) {
        if (event.mEventAction.equals("UserPropertiesNBundle")) {
            Bundle values = ((TMDMahjongBundle) event.getObject(0)).baseBundle;
            for (String key : values.keySet()) {
                analytics.setUserProperty(key, String.valueOf(values.get(key)));
            }
        }
    }
}
