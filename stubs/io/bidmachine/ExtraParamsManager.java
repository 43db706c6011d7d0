// Stand-in for the ad SDK's extra params: the extras the init response carries.
package io.bidmachine;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ExtraParamsManager {
    private static final ExtraParamsManager instance = new ExtraParamsManager();
    public volatile Map<String, String> extras = new HashMap<>();

    public static ExtraParamsManager get() {
        return instance;
    }

    public void setExtras(Context context, Map<String, String> extras) {
        this.extras = new HashMap<>(extras);
    }
}
