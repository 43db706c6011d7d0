/*
 * Keeps a pool of reusable ad-event records: Create takes a pooled instance or makes a new one,
 * and Recycle resets every field before pushing it back, so a recycled info must not be used
 * again.
 */
package com.cydarex.ad.data;

import java.util.ArrayDeque;

/**
 * One ad event for the game's listener. Infos are pooled: Create one, fill it, and Recycle it
 * once the listener has seen it.
 */
public class TMDMahjongAdInfo {
    private static final ArrayDeque<TMDMahjongAdInfo> pool = new ArrayDeque<>();

    public int mType;
    public int mStatus;
    public String mPlaceId;
    public String mAdPlatform;
    public boolean mIsReady;
    public String mNetWorkId;
    public double mRevenue;
    public String mFormat;
    public String ecpm = "";

    public static TMDMahjongAdInfo Create() {
        TMDMahjongAdInfo info;
        // Create and Recycle both lock the deque, which is not thread-safe itself, so they may be
        // called from different threads.
        synchronized (pool) {
            info = pool.poll();
        }
        return info != null ? info : new TMDMahjongAdInfo();
    }

    public static void Recycle(TMDMahjongAdInfo info) {
        info.mType = info.mStatus = 0;
        info.mPlaceId = info.mAdPlatform = info.mNetWorkId = info.mFormat = null;
        info.mIsReady = false;
        info.mRevenue = 0.0d;
        // ecpm goes back to an empty string rather than null, as on a new instance.
        info.ecpm = "";
        synchronized (pool) {
            pool.push(info);
        }
    }

    @Override
    public String toString() {
        return "type=" + mType + " status=" + mStatus + " place=" + mPlaceId + " network=" + mNetWorkId
                + " revenue=" + mRevenue + " format=" + mFormat + " ecpm=" + ecpm;
    }
}
