// Stand-in for the ad SDK's network descriptors: known ones by network name, or read from a JSON asset {"classname": ...}.
package io.bidmachine;

import android.content.res.AssetManager;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class NetworkDescriptorCache {
    public static final ConcurrentHashMap<String, NetworkDescriptor> descriptors = new ConcurrentHashMap<>();

    public static NetworkDescriptor readDescriptor(AssetManager assets, String fileName) throws Exception {
        try (InputStream in = assets.open(fileName)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new NetworkDescriptor(new JSONObject(text).getString("classname"));
        }
    }
}
