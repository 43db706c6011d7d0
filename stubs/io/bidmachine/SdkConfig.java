// Stand-in for the ad SDK's config: the app context, test mode, identity, the app-scoped id and the init response applied.
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson2.ServiceLocator;

import io.bidmachine.protobuf.InitResponse;

import java.util.UUID;

public final class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();
    public final Identity identity = new Identity();
    public volatile boolean testMode;
    public volatile Context context;
    public volatile InitResponse initResponse;
    public volatile Boolean initialized;

    public static SdkConfig getInstance() {
        return instance;
    }

    /** One id per app data folder, made on the first request. */
    public String getBmIfv(Context context) {
        SharedPreferences preferences = ServiceLocator.bidMachinePreferences(context);
        String ifv = preferences.getString("bm_ifv", null);
        if (ifv == null) {
            ifv = UUID.randomUUID().toString();
            preferences.edit().putString("bm_ifv", ifv).apply();
        }
        return ifv;
    }

    public void onInitResponse(String currentSessionId, InitResponse response, String sessionId) {
        initResponse = response;
        initialized = true;
    }

    public static final class Identity {
        public volatile String value;
    }
}
