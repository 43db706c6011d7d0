// Stand-in for BidMachine's IAB VAST loader; the ad service is not rebuilt, so it loads nothing.
package vast;

import android.content.Context;

import io.bidmachine.iab.vast.processor.VastAd;

import loading.VastLoadCallback;

public class VastLoader {
    public VastAd vastAd;

    public void fetch(Context context, String key, VastLoadCallback callback) {
    }

    public void process(Context context, VastAd vastAd, VastLoadCallback callback) {
    }
}
