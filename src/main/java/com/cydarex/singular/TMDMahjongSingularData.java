/*
 * Reuses holders through a static stack that is locked while it is used. Create takes a holder
 * from it or makes a new one, and recycle drops the held data and pushes the holder back.
 * setSingularAdData makes fresh SingularAdData, which the with methods then fill, so it must come
 * first.
 */
package com.cydarex.singular;

import com.singular.sdk.SingularAdData;

import java.util.ArrayDeque;

/**
 * A pooled holder of one Singular ad-revenue report: Create one, set and fill its data, and
 * recycle it once Singular has it.
 */
public final class TMDMahjongSingularData {
    private static final ArrayDeque<TMDMahjongSingularData> pool = new ArrayDeque<>();

    private SingularAdData adData;

    public static TMDMahjongSingularData Create() {
        TMDMahjongSingularData data;
        synchronized (pool) {
            data = pool.poll();
        }
        // poll returns null when the pool is empty, so a new holder is made.
        return data != null ? data : new TMDMahjongSingularData();
    }

    public void setSingularAdData(String adPlatform, String currency, double revenue) {
        adData = new SingularAdData(adPlatform, currency, revenue);
    }

    public void withAdUnitId(String value) {
        adData.withAdUnitId(value);
    }

    public void withAdGroupId(String value) {
        adData.withAdGroupId(value);
    }

    public void withNetworkName(String value) {
        adData.withNetworkName(value);
    }

    public void withAdType(String value) {
        adData.withAdType(value);
    }

    public void withImpressionId(String value) {
        adData.withImpressionId(value);
    }

    public void withPlacementId(String value) {
        adData.withPlacementId(value);
    }

    public void withAdPlacementName(String value) {
        adData.withAdPlacementName(value);
    }

    public SingularAdData GetSingularAdData() {
        return adData;
    }

    public void recycle() {
        // Cleared first, so a reused holder cannot hand out the previous report; GetSingularAdData
        // returns null until the data is set again.
        adData = null;
        synchronized (pool) {
            pool.push(this);
        }
    }
}
