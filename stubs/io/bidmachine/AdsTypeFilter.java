// Stand-in for the ad SDK's base of ad-type filters: the ad type filtered.
package io.bidmachine;

public class AdsTypeFilter {
    public final AdsType adsType;

    public AdsTypeFilter(AdsType adsType) {
        this.adsType = adsType;
    }
}
