package app.ads;

import com.alibaba.fastjson2.d_2;
import com.cydarex.ad.base.TMDMahjongAdSimpleBase;

/**
 * The ad service in front of the ad module registered as "tmd_ad".
 */
public final class AdService {

    /**
     * Returns the registered ad module, or null while none is registered.
     */
    public TMDMahjongAdSimpleBase getAdBase() {
        return d_2.a().getAdapter("tmd_ad");
    }
}
