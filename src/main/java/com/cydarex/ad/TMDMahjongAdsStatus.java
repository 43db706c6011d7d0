package com.cydarex.ad;

/**
 * The state of an ad slot: Ad_Ready (loaded, or a show waits for the load), Ad_Show (on screen),
 * Ad_Failed (the last load failed).
 */
public enum TMDMahjongAdsStatus {
    Ad_Ready,
    Ad_Show,
    Ad_Failed
}
