/*
 * Creates NetworkConfig instances by name or from JSON. A network's descriptor comes from the
 * shared cache or, failing that, from an asset named after the network with a ".bmnetwork" suffix.
 * The descriptor's class is then built by reflection with a Map of settings. The JSON path also
 * adds one mediation config per ad unit whose format is known. Every failure is logged through
 * LazyMessage and returns null instead of throwing.
 */
package io.bidmachine;

import android.content.Context;
import android.content.res.AssetManager;

import common.AppUtils;
import common.Logger;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class NetworkConfigLoader {

    /**
     * These structural keys are stripped before any map reaches a config, so only network-specific
     * settings remain.
     */
    public static final String[] requiredKeys = new String[]{"network", "format", "ad_units"};

    public static NetworkConfig loadNetworkConfig(Context context, String networkName, Map config) {
        ConcurrentHashMap descriptors = NetworkDescriptorCache.descriptors;
        NetworkDescriptor descriptor;
        // A descriptor read from assets is not added to the cache here, so later calls read the
        // asset again.
        if (descriptors.containsKey(networkName)) {
            descriptor = (NetworkDescriptor) descriptors.get(networkName);
        } else {
            try {
                AssetManager assets = context.getAssets();
                if (assets != null) {
                    descriptor = NetworkDescriptorCache.readDescriptor(assets, networkName + ".bmnetwork");
                } else {
                    descriptor = null;
                }
            } catch (Exception e) {
                descriptor = null;
            }
        }
        if (descriptor == null) {
            return null;
        }
        try {
            // The class must have a public constructor taking a Map; otherwise the Throwable
            // handler logs a type-10 message and returns null.
            Constructor<?> constructor = Class.forName(descriptor.className).getConstructor(Map.class);
            Object[] arguments = new Object[1];
            // The caller's map itself is changed, and a failure while removing keys is ignored.
            if (config != null) {
                try {
                    String[] keys = requiredKeys;
                    for (int i = 0; i < keys.length; i++) {
                        config.remove(keys[i]);
                    }
                } catch (Exception e) {
                }
            }
            arguments[0] = config;
            return (NetworkConfig) constructor.newInstance(arguments);
        } catch (Throwable e) {
            Logger.log(new LazyMessage(networkName, 10));
            Logger.logError(e);
            return null;
        }
    }

    /**
     * A null context returns null. A missing "network" or "ad_units" key throws inside the try and
     * returns null; when "network" is missing, the log message gets a null name.
     */
    public static NetworkConfig createNetworkConfigFromJson(Context context, JSONObject jSONObject) {
        if (context == null) {
            return null;
        }
        String str = null;

        try {
            str = jSONObject.getString("network");
            NetworkConfig createNetworkConfig = loadNetworkConfig(context, str, AppUtils.toMap(jSONObject));
            if (createNetworkConfig == null) {
                return null;
            }
            JSONArray jSONArray = jSONObject.getJSONArray("ad_units");
            for (int i3 = 0; i3 < jSONArray.length(); i3 = i3 + 1) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(
                        i3);
                // An ad unit with an unknown format is logged with type 8 and skipped; it does not
                // fail the whole config.
                AdsFormat forRemoteName = AdsFormat.byRemoteName(jSONObject2.getString("format"));
                if (forRemoteName != null) {
                    // Each remaining unit map becomes a mediation config for its format, so
                    // several units with the same format are each added.
                    HashMap map = AppUtils.toMap(jSONObject2);
                    try {
                        String[] keys = requiredKeys;
                        for (int i = 0; i < keys.length; i++) {
                            map.remove(keys[i]);
                        }
                    } catch (Exception e) {
                    }

                    createNetworkConfig.withMediationConfig(forRemoteName, map);
                } else {
                    Logger.log(new LazyMessage(str, 8));
                }

            }
            Logger.log(new ExecutableTask(createNetworkConfig, 3));
            return createNetworkConfig;
        } catch (Throwable e) {
            Logger.log(new LazyMessage(str, 9));
            Logger.logError(e);
            return null;
        }
    }
}
