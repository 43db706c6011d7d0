// Stand-in for the ad SDK's data restrictions, as the publisher's consent settings leave them.
package io.bidmachine;

public final class DataRestrictionsImpl implements adinfo.AdRequestConfig, PrivacyRestrictions {
    private final boolean dataRestricted;
    private final boolean trackingRestricted;

    public DataRestrictionsImpl(boolean dataRestricted, boolean trackingRestricted) {
        this.dataRestricted = dataRestricted;
        this.trackingRestricted = trackingRestricted;
    }

    @Override
    public boolean isDataRestricted() {
        return dataRestricted;
    }

    @Override
    public boolean isTrackingRestricted() {
        return trackingRestricted;
    }
}
