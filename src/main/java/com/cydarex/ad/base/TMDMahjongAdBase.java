package com.cydarex.ad.base;

import android.app.Activity;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.ad.TMDMahjongAdListener;
import com.cydarex.ad.data.TMDMahjongAdParam;
import com.cydarex.util.debug.TMDMahjongDebug;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An ad module with ad slots: each slot is made from an ad unit of the module's config section,
 * and its ads load once both the SDK and the activity are up.
 */
public abstract class TMDMahjongAdBase extends TMDMahjongAdSimpleBase {
    /** The module's config section, read by setParaObject. */
    public JSONObject mParaObject = new JSONObject();
    public String mTagName = "tmd_ad";
    public boolean mIsAmazon;
    private TMDMahjongAdListener listener;
    /** The slots by the config key of their ad unit, in the order made. */
    private final Map<String, TMDMahjongAdInterface> adMap = new LinkedHashMap<>();
    private boolean sdkReady;

    /** Called once the module is made, before it is registered. */
    public void init() {
        adMap.clear();
    }

    /** Loads every slot when the SDK is up; the activity calls this once it is created. */
    @Override
    public void initActivity() {
        if (sdkReady) {
            loadAll();
        }
    }

    /** Reads the config section name into mParaObject. */
    public void setParaObject(String name) {
        String section = ServiceLocator.configStore() != null ? ServiceLocator.configStore().getSection(name) : null;
        mParaObject = section != null ? JSON.parseObject(section) : new JSONObject();
    }

    /** Makes a slot of type mType for the ad unit set under key. */
    public TMDMahjongAdInterface creatorAd(String key, Class<? extends TMDMahjongAdInterface> wrapper, int mType) {
        try {
            TMDMahjongAdInterface ad = wrapper.getDeclaredConstructor().newInstance();
            ad.mType = mType;
            ad.mUnitId = mParaObject.getString(key);
            adMap.put(key, ad);
            return ad;
        } catch (ReflectiveOperationException e) {
            TMDMahjongDebug.LogE(mTagName, e);
            return null;
        }
    }

    /** The same, for a slot that Amazon may also bid on; Amazon's ad unit goes to its adapter, absent here. */
    public TMDMahjongAdInterface creatorAd(String key, String amazonKey, Class<? extends TMDMahjongAdInterface> wrapper, int mType) {
        return creatorAd(key, wrapper, mType);
    }

    public void initNewObjEnd() {
        TMDMahjongDebug.LogD(mTagName, "ad slots: ", adMap.keySet().toString());
    }

    /** The idx-th slot (from 1) of type mType, or null. */
    public TMDMahjongAdInterface getAdObj(int mType, int idx) {
        int found = 0;
        for (TMDMahjongAdInterface ad : adMap.values()) {
            if (ad.mType == mType && ++found == idx) {
                return ad;
            }
        }
        return null;
    }

    /** The same; placeId only names the request in the log. */
    public TMDMahjongAdInterface getAdObj(int mType, int idx, String placeId) {
        TMDMahjongDebug.LogD(mTagName, TMDMahjongDebug.LogAdType(mType), " slot for ", placeId);
        return getAdObj(mType, idx);
    }

    /** The index within its type of the slot that serves placeId: each type has one slot here. */
    public int getPlaceIdx(String placeId) {
        return 1;
    }

    public Map<String, TMDMahjongAdInterface> getAdMap() {
        return adMap;
    }

    public TMDMahjongAdListener getListener() {
        return listener;
    }

    public void setListener(TMDMahjongAdListener listener) {
        this.listener = listener;
    }

    public Activity getActivity() {
        return ServiceLocator.activityHost().getActivity();
    }

    /** Starts the ad SDK. */
    public abstract void initSdk();

    /** The SDK is up: loads every slot (each waits for the activity). */
    public void initSubSdK() {
        sdkReady = true;
        loadAll();
    }

    private void loadAll() {
        for (TMDMahjongAdInterface ad : adMap.values()) {
            ad.loadAd();
        }
    }

    public abstract void onLoadConfigAd(TMDMahjongAdParam param);

    public abstract boolean checkConfigAd(TMDMahjongAdParam param);

    public abstract void showConfigAd(TMDMahjongAdParam param);

    public abstract void closeConfigAd(TMDMahjongAdParam param);
}
