package com.cydarex.ad.base;

import com.cydarex.adapter.TMDMahjongAdapterBase;

/**
 * An ad module: loads, checks, shows and closes ads by type and place.
 */
public abstract class TMDMahjongAdSimpleBase extends TMDMahjongAdapterBase {

    public abstract void onLoadAD(int mType, String adRelPlaceId);

    public abstract boolean checkAD(int mType, String adRelPlaceId);

    public abstract void showAd(int mType, String adRelPlaceId);

    public abstract void closeAd(int mType);

    /** Opens the ad SDK's mediation debugger; a module without one opens nothing. */
    public void showAdInspector() {
    }
}
