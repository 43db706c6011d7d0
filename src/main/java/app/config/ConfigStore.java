package app.config;

import android.content.Context;

import app.device.AssetReader;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's config, read once from the asset {@link #ASSET}. Its "Other" section holds plain
 * settings such as lib_save_file_name.
 */
public final class ConfigStore {
    public static final String ASSET = "tmd_config.json";

    private final JSONObject config;

    public ConfigStore(Context context) {
        try {
            config = new JSONObject(AssetReader.readAssetText(context, ASSET));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("config " + ASSET + " unreadable", e);
        }
    }

    /**
     * Returns the setting key of the "Other" section, or "" when it is not set.
     */
    public String getOtherString(String key) {
        return config.optJSONObject("Other").optString(key);
    }

    /** The whole config, such as its "Pay" catalogue. */
    public com.alibaba.fastjson2.JSONObject getConfig() {
        return com.alibaba.fastjson2.JSON.parseObject(config.toString());
    }

    /**
     * Returns the JSON text of the top-level section key, or null when it is not set.
     */
    public String getSection(String key) {
        Object section = config.opt(key);
        return section != null ? section.toString() : null;
    }
}
