package app.analytics;

import app.config.ConfigStore;

import com.alibaba.fastjson2.JSON;
import com.cydarex.model.TMDMahjongAnalyticsConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The analytics settings and counters (ServiceLocator.counterStore()): the milestone configs of the app's config, the
 * counts and step indexes cached in memory (DeviceUtil's preferences keep them), and the switches.
 */
public final class CounterStore {
    public final HashMap<String, Long> counters = new HashMap<>();
    public final List<TMDMahjongAnalyticsConfig> configs = new ArrayList<>();
    /** Whether user properties are tracked; set once the trackers are registered. */
    public boolean enabled;
    /** Whether milestone events take the app's own names (the setting lib_custom_event_names). */
    public boolean customEventNames;

    public CounterStore(ConfigStore config) {
        List<TMDMahjongAnalyticsConfig> list = JSON.parseArray(config.getSection("Analytics"), TMDMahjongAnalyticsConfig.class);
        if (list != null) {
            configs.addAll(list);
        }
        customEventNames = Boolean.parseBoolean(config.getOtherString("lib_custom_event_names"));
    }

    public boolean useCustomEventNames() {
        return customEventNames;
    }

    /** The configs whose EventName is name, in config order. */
    public List<TMDMahjongAnalyticsConfig> getConfigs(String name) {
        List<TMDMahjongAnalyticsConfig> found = new ArrayList<>();
        for (TMDMahjongAnalyticsConfig config : configs) {
            if (name.equals(config.EventName)) {
                found.add(config);
            }
        }
        return found;
    }
}
