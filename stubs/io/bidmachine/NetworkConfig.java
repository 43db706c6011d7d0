// Stand-in for the ad SDK's network config: a network's params and its mediation configs by ad format; each network subclasses it.
package io.bidmachine;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class NetworkConfig {
    public final Map networkParams;
    public final Map<AdsFormat, List<Map>> typedMediationConfigs = new EnumMap<>(AdsFormat.class);

    public NetworkConfig(Map networkParams) {
        this.networkParams = networkParams != null ? networkParams : new HashMap();
    }

    public abstract String getNetworkKey();

    public Map prepareTypedMediationConfig(Map config) {
        return config;
    }

    public NetworkConfig withMediationConfig(AdsFormat format, Map config) {
        typedMediationConfigs.computeIfAbsent(format, f -> new ArrayList<>()).add(config);
        return this;
    }
}
