package app.ui2;

import android.content.SharedPreferences;

import app.device.DeviceUtil;

import com.alibaba.fastjson2.d_2;
import com.cydarex.util.debug.TMDMahjongDebug;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * An ad task chosen by kind: 16 fetches the advertising id (off the main thread).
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
            String id = AdvertisingIdClient.getAdvertisingIdInfo(d_2.h().h).getId();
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
