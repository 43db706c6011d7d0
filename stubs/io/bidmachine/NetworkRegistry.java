// Stand-in for the ad SDK's network registry: the networks the init response names, and their configs once initialised.
package io.bidmachine;

import android.content.Context;

import io.bidmachine.protobuf.AdNetwork;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NetworkRegistry {
    public static final Map<String, AdNetwork> initNetworks = new ConcurrentHashMap<>();
    public static final Map<String, NetworkConfig> configs = new ConcurrentHashMap<>();

    public static void registerInitNetwork(Context context, AdNetwork network) {
        initNetworks.put(network.getName(), network);
    }

    /** Builds the config of every registered network that has none yet, on the calling thread. */
    public static void initializeNetworksAwait(Context context) {
        for (AdNetwork network : initNetworks.values()) {
            if (!configs.containsKey(network.getName())) {
                NetworkConfig config = NetworkConfigLoader.loadNetworkConfig(context, network.getName(), new HashMap(network.getParamsMap()));
                if (config != null) {
                    configs.put(network.getName(), config);
                }
            }
        }
    }
}
