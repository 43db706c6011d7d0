package listener;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.cydarex.applovin.core.TMDMahjongApplovinMaxMgr;
import com.cydarex.util.debug.TMDMahjongDebug;

/**
 * Hears that the AppLovin SDK has started, and lets the ad manager load its ads.
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public final TMDMahjongApplovinMaxMgr manager;

    public SdkInitListener(TMDMahjongApplovinMaxMgr manager) {
        this.manager = manager;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        TMDMahjongDebug.LogD("tmd_max", "sdk initialized, country ", configuration.getCountryCode());
        manager.initSubSdK();
    }
}
