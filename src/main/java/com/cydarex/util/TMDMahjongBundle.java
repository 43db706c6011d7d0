package com.cydarex.util;

import android.os.Bundle;

import java.util.ArrayDeque;

/**
 * The parameters of one analytics event, handed from the bridge to the trackers. Bundles are
 * pooled: obtain one, fill it, and recycle it once the last tracker has seen it.
 */
public class TMDMahjongBundle {
    private static final ArrayDeque<TMDMahjongBundle> pool = new ArrayDeque<>();

    public final Bundle baseBundle = new Bundle();
    public String eventName;
    public int channel;

    public static TMDMahjongBundle obtain() {
        TMDMahjongBundle bundle;
        synchronized (pool) {
            bundle = pool.poll();
        }
        return bundle != null ? bundle : new TMDMahjongBundle();
    }

    /** A bundle holding the one text value. */
    public static TMDMahjongBundle create(String key, String value) {
        TMDMahjongBundle bundle = obtain();
        bundle.putString(key, value);
        return bundle;
    }

    public void putString(String key, String value) {
        baseBundle.putString(key, value);
    }

    public Bundle toBundle() {
        return baseBundle;
    }

    public void recycle() {
        baseBundle.clear();
        eventName = null;
        channel = 0;
        synchronized (pool) {
            pool.push(this);
        }
    }
}
