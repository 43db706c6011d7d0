// Stand-in for the ad SDK's targeting params: the device location the publisher gave.
package io.bidmachine;

import android.location.Location;

public final class TargetingParams {
    private final Location deviceLocation;

    public TargetingParams(Location deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    public Location getDeviceLocation() {
        return deviceLocation;
    }
}
