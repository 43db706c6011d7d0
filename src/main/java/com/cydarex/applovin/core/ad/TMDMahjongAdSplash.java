package com.cydarex.applovin.core.ad;

/**
 * The splash slot: an interstitial on the splash ad unit.
 */
public class TMDMahjongAdSplash extends TMDMahjongAdInterstitial {
}
