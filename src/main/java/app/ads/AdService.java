package app.ads;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.TypeReference;
import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.ad.base.TMDMahjongAdBase;
import com.cydarex.ad.base.TMDMahjongAdSimpleBase;
import com.cydarex.ad.data.TMDMahjongAdParam;
import com.cydarex.ad.data.TMDMahjongAdSceneParam;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ad service in front of the ad module registered as "tmd_ad". While none is registered,
 * requests do nothing and checks answer false. The config forms take a TMDMahjongAdParam as JSON.
 */
public final class AdService {
    private Map<String, TMDMahjongAdSceneParam> sceneMap;

    /**
     * Returns the registered ad module, or null while none is registered.
     */
    public TMDMahjongAdSimpleBase getAdBase() {
        return ServiceLocator.adapterRegistry().getAdapter("tmd_ad");
    }

    private TMDMahjongAdBase configAdBase() {
        TMDMahjongAdSimpleBase adBase = getAdBase();
        return adBase instanceof TMDMahjongAdBase ? (TMDMahjongAdBase) adBase : null;
    }

    public void onLoadAd(int adType, String placeId) {
        TMDMahjongAdSimpleBase adBase = getAdBase();
        if (adBase != null) {
            adBase.onLoadAD(adType, placeId);
        }
    }

    public boolean checkAd(int adType, String placeId) {
        TMDMahjongAdSimpleBase adBase = getAdBase();
        return adBase != null && adBase.checkAD(adType, placeId);
    }

    public void showAd(int adType, String placeId) {
        TMDMahjongAdSimpleBase adBase = getAdBase();
        if (adBase != null) {
            adBase.showAd(adType, placeId);
        }
    }

    /** Shows the ad with its top left corner at x, y. */
    public void showAd(int adType, String placeId, int x, int y) {
        TMDMahjongAdParam param = new TMDMahjongAdParam();
        param.mType = adType;
        param.mCpPlaceId = placeId;
        param.mPosX = x;
        param.mPosY = y;
        showConfigAd(param);
    }

    public void closeAd(int adType) {
        TMDMahjongAdSimpleBase adBase = getAdBase();
        if (adBase != null) {
            adBase.closeAd(adType);
        }
    }

    public boolean checkConfigAd(String config) {
        TMDMahjongAdBase adBase = configAdBase();
        return adBase != null && adBase.checkConfigAd(JSON.parseObject(config, TMDMahjongAdParam.class));
    }

    public void showConfigAd(String config) {
        showConfigAd(JSON.parseObject(config, TMDMahjongAdParam.class));
    }

    public void closeConfigAd(String config) {
        closeConfigAd(JSON.parseObject(config, TMDMahjongAdParam.class));
    }

    public void showConfigAd(TMDMahjongAdParam param) {
        TMDMahjongAdBase adBase = configAdBase();
        if (adBase != null) {
            adBase.showConfigAd(param);
        }
    }

    public void closeConfigAd(TMDMahjongAdParam param) {
        TMDMahjongAdBase adBase = configAdBase();
        if (adBase != null) {
            adBase.closeConfigAd(param);
        }
    }

    /** The game's ad scenes by name, from the config's "AdScene" section; null when it has none. */
    public Map<String, TMDMahjongAdSceneParam> getSceneMap() {
        if (sceneMap == null && ServiceLocator.configStore() != null && ServiceLocator.configStore().getSection("AdScene") != null) {
            sceneMap = JSON.parseObject(ServiceLocator.configStore().getSection("AdScene"),
                    new TypeReference<LinkedHashMap<String, TMDMahjongAdSceneParam>>() {});
        }
        return sceneMap;
    }

    /** The scene named scene, or null. */
    public TMDMahjongAdSceneParam getParamIdx(String scene) {
        Map<String, TMDMahjongAdSceneParam> scenes = getSceneMap();
        return scenes != null ? scenes.get(scene) : null;
    }
}
