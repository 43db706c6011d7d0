// Stand-in for the ad SDK's holder of the current tracking object.
package io.bidmachine;

public final class TrackingHolder {
    public static volatile BidMachineTrackingObject trackingObject;
}
