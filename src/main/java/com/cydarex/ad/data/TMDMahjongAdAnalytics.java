package com.cydarex.ad.data;

import com.cydarex.util.debug.TMDMahjongDebug;

/**
 * The ad platform that the ad events are reported under.
 */
public final class TMDMahjongAdAnalytics {
    public static String platform = "";

    private TMDMahjongAdAnalytics() {
    }

    public static void SetPlatform(String name) {
        platform = name;
    }

    public static void AnaInit() {
        TMDMahjongDebug.LogD("tmd_ad", "ad analytics for ", platform);
    }
}
