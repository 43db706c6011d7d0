package app.ui2;

import android.content.SharedPreferences;

import app.device.DeviceUtil;

import com.alibaba.fastjson2.ServiceLocator;
import com.applovin.sdk.AppLovinSdk;
import com.cydarex.ad.base.TMDMahjongAdBase;
import com.cydarex.util.debug.TMDMahjongDebug;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * An ad task chosen by kind: 15 opens the ad module's mediation debugger (on the main thread), 16
 * fetches the advertising id (off the main thread).
 */
public final class AdFetchTask implements Runnable {
    public final Object target;
    public final int kind;

    public AdFetchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                AppLovinSdk.getInstance(((TMDMahjongAdBase) target).getActivity()).showMediationDebugger();
                break;
            case 16:
                fetchAdvertisingId();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the advertising id in the AdvertisingId preference, where getAdvertisingId reads it,
     * and lets a later getAdvertisingId fetch again.
     */
    private static void fetchAdvertisingId() {
        try {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(ServiceLocator.activityHost().appContext).getId();
            SharedPreferences preferences = DeviceUtil.getPreferences();
            if (preferences != null) {
                preferences.edit().putString("AdvertisingId", id).apply();
            }
        } catch (Exception e) {
            TMDMahjongDebug.LogE("tmd_common", e);
        }
        DeviceUtil.gaidState = 0;
    }
}
