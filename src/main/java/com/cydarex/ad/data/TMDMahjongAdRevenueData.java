package com.cydarex.ad.data;

import adrevenue.AdRevenueEvent;

import java.util.ArrayDeque;

/**
 * One paid ad impression, handed to the revenue trackers. Records are pooled: Create one, fill it,
 * and Recycle it once the last tracker has seen it.
 */
public class TMDMahjongAdRevenueData extends AdRevenueEvent {
    private static final ArrayDeque<TMDMahjongAdRevenueData> pool = new ArrayDeque<>();

    public String adPlatform;
    public String currency;
    public double revenue;
    public String adUnitId;
    public String adGroupId;
    public String networkName;
    public String adType;
    public String impressionId;
    public String placementId;
    public String adPlacementName;

    public static TMDMahjongAdRevenueData Create() {
        TMDMahjongAdRevenueData data;
        synchronized (pool) {
            data = pool.poll();
        }
        return data != null ? data : new TMDMahjongAdRevenueData();
    }

    public void Recycle() {
        eventType = adPlatform = currency = adUnitId = adGroupId = networkName = adType = impressionId = placementId = adPlacementName = null;
        revenue = 0.0d;
        synchronized (pool) {
            pool.push(this);
        }
    }
}
