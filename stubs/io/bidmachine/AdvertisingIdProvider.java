// Stand-in for the ad SDK's advertising-id reader: it asks the advertising-id service once, and gives the zero id when restricted.
package io.bidmachine;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdProvider {
    public static volatile AdvertisingDataManager.AdvertisingData advertisingData;

    public static String getAdvertisingId(Context context, boolean restricted) {
        if (restricted) {
            return "00000000-0000-0000-0000-000000000000";
        }
        if (advertisingData == null) {
            advertisingData = new AdvertisingDataManager.AdvertisingData(AdvertisingIdClient.getAdvertisingIdInfo(context).getId(), false);
        }
        return advertisingData.id;
    }
}
