// Stand-in for the ad SDK's request params handed to adapters: request parameters, targeting and data restrictions.
package io.bidmachine;

public class UnifiedAdRequestParamsImpl {
    public final AdRequestParameters adRequestParameters;
    public final TargetingParams targetingParams;
    public final adinfo.AdRequestConfig dataRestrictions;

    public UnifiedAdRequestParamsImpl(AdRequestParameters adRequestParameters, TargetingParams targetingParams, adinfo.AdRequestConfig dataRestrictions) {
        this.adRequestParameters = adRequestParameters;
        this.targetingParams = targetingParams;
        this.dataRestrictions = dataRestrictions;
    }
}
