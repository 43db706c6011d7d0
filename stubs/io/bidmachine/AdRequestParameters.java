// Stand-in for the ad SDK's request parameters: the ad type a response may serve and the price floor it must pass.
package io.bidmachine;

public final class AdRequestParameters {
    public final AdsType adsType;
    public final double priceFloor;

    public AdRequestParameters(AdsType adsType, double priceFloor) {
        this.adsType = adsType;
        this.priceFloor = priceFloor;
    }

    public AdsType getAdsType() {
        return adsType;
    }

    public boolean isParametersMatched(AdRequestParameters other) {
        return other != null && other.adsType == adsType;
    }

    public boolean isPricePassedByPriceFloor(double price) {
        return price >= priceFloor;
    }
}
