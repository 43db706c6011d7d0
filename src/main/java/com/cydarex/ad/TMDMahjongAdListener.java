package com.cydarex.ad;

import com.cydarex.ad.data.TMDMahjongAdInfo;

/**
 * What the game hears of its ads; the game hands one in through SetListener. The info is recycled
 * after each call, so it must not be kept.
 */
public interface TMDMahjongAdListener {
    /** The ad SDK is about to start. */
    void initStartSdk();

    void onAdRevenueListen(TMDMahjongAdInfo info);

    void onAdImpressionListen(TMDMahjongAdInfo info);

    /** A click, a display failure, a close or a success; mStatus tells which. */
    void onAdStatusListen(TMDMahjongAdInfo info);

    /** Comes before onAdStatusListen when the event may end a rewarded showing; mStatus tells which. */
    void onVideoAdReward(TMDMahjongAdInfo info);
}
