/*
 * Tracking object backed by one ad response: the tracking URLs for an event come from the
 * response's params provider, and the event configuration is the response's own. getTrackingUrls
 * returns null when the provider, its params or the event's entry is missing.
 */
package io.bidmachine;

import io.bidmachine.protobuf.AdExtension;
import models.ParamsProvider;
import models.TrackingParams;

import java.util.List;

public final class EventTrackingObject extends BidMachineTrackingObject {

    public final AdResponse bidResponse;

    public EventTrackingObject(AdResponse adResponse, String str) {
        super(str);
        this.bidResponse = adResponse;
    }

    @Override
    public List<String> getTrackingUrls(TrackEventType type) {
        ParamsProvider paramsProvider = this.bidResponse.paramsProvider;

        TrackingParams params = null;
        if (paramsProvider != null) {
            params = paramsProvider.getParams();
        }
        List<String> urls = null;
        if (params != null) {
            urls = (List) params.trackingUrls.get(type);
        }
        return urls;
    }

    @Override
    public final AdExtension.EventConfiguration getEventConfiguration() {
        return this.bidResponse.eventConfiguration;
    }
}
