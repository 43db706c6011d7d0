// Stand-in for the ad SDK's view of a network config's params.
package io.bidmachine;

import java.util.EnumMap;
import java.util.Map;

public interface NetworkConfigParams {
    String getFromNetworkParams(String key);

    String removeFromNetworkParams(String key);

    Map obtainNetworkParams();

    EnumMap obtainNetworkMediationConfigs(AdsFormat... formats);
}
