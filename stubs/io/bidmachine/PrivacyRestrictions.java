// Stand-in for the ad SDK's privacy restrictions: whether user data, or tracking, may not be sent.
package io.bidmachine;

public interface PrivacyRestrictions {
    boolean isDataRestricted();

    boolean isTrackingRestricted();
}
