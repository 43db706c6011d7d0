// Stand-in for the ad SDK's bid response: the winning bid, its request parameters, its cache state and the callback it serves.
package io.bidmachine;

import io.bidmachine.protobuf.AdCacheControl;
import io.bidmachine.protobuf.AdExtension;
import models.ParamsProvider;

public class AdResponse {
    public final BidDetails bidDetails;
    public final AdRequestParameters requestParameters;
    public final ResponseTracker tracker = new ResponseTracker();
    public boolean trackCrid;
    public AdCacheControl cacheControl = AdCacheControl.AD_CACHE_CONTROL_DISABLED;
    public Object networkAuctionResult;
    public ParamsProvider paramsProvider;
    public AdExtension.EventConfiguration eventConfiguration;
    public AdProcessCallback callback;
    private volatile int status;

    public AdResponse(BidDetails bidDetails, AdRequestParameters requestParameters) {
        this.bidDetails = bidDetails;
        this.requestParameters = requestParameters;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getPrice() {
        return bidDetails.price;
    }

    /** The callback is also tracked, so that a destroyed ad can take itself off the response. */
    public void setCallback(AdProcessCallback callback) {
        this.callback = callback;
        if (callback != null) {
            synchronized (tracker.lock) {
                tracker.callbacks.add(callback);
            }
        }
    }

    public void release() {
        synchronized (tracker.lock) {
            tracker.callbacks.clear();
        }
    }

    public void destroy(boolean byCache) {
        tracker.destroyed.set(true);
        release();
    }

    /** Delivers the response to the callback it serves as a loaded ad. */
    public void process() {
        AdProcessCallback callback = this.callback;
        if (callback != null) {
            callback.processLoadSuccess();
        }
    }
}
