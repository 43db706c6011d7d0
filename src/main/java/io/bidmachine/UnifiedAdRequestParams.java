/*
 * Unified request params built from request parameters, targeting params and data restrictions,
 * all handled by UnifiedAdRequestParamsImpl.
 */
package io.bidmachine;

public final class UnifiedAdRequestParams extends UnifiedAdRequestParamsImpl implements unified.AdRequestParams {
    public UnifiedAdRequestParams(AdRequestParameters parameters, TargetingParams targetingParams, adinfo.AdRequestConfig dataRestrictions) {
        super(parameters, targetingParams, dataRestrictions);
    }
}
