// Stand-in for the ad SDK's tracking object: an id, the tracking URLs of each event and the event configuration.
package io.bidmachine;

import io.bidmachine.protobuf.AdExtension;

import java.util.List;

public abstract class BidMachineTrackingObject {
    public final String trackingId;

    public BidMachineTrackingObject(String trackingId) {
        this.trackingId = trackingId;
    }

    public abstract List<String> getTrackingUrls(TrackEventType type);

    public abstract AdExtension.EventConfiguration getEventConfiguration();
}
