// Stand-in for the ad SDK's advertising data: the advertising id and whether ad tracking is limited.
package io.bidmachine;

public final class AdvertisingDataManager {
    public static final class AdvertisingData {
        public final String id;
        private final boolean limitAdTracking;

        public AdvertisingData(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
