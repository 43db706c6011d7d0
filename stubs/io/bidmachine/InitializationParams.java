// Stand-in for the ad SDK's init parameters.
package io.bidmachine;

public interface InitializationParams {
    adinfo.AdRequestConfig getDataRestrictions();

    adinfo.TargetingInfo getTargetingInfo();

    boolean isTestMode();
}
