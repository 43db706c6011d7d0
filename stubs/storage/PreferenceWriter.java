// Stand-in for the ad SDK's preference writer.
package storage;

import android.content.SharedPreferences;

public final class PreferenceWriter {
    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
