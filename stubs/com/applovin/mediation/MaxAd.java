// Stand-in for AppLovin MAX's ad: one ad of the stand-in's own network for an ad unit, with the revenue it paid.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final double revenue;
    private final String placement;

    public MaxAd(String adUnitId, MaxAdFormat format, double revenue, String placement) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.revenue = revenue;
        this.placement = placement;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }

    /** The placement the ad was shown for, or null. */
    public String getPlacement() {
        return placement;
    }

    public double getRevenue() {
        return revenue;
    }
}
