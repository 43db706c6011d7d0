// Stand-in for AppMetrica's startup merge: the disk response's keys, overwritten by the startup response's.
package io.appmetrica.analytics.impl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class to_2 {
    private to_2() {
    }

    public static JSONObject a(JSONObject startupResponse, JSONObject diskResponse) {
        try {
            JSONObject merged = new JSONObject(diskResponse.toString());
            for (Iterator<String> keys = startupResponse.keys(); keys.hasNext(); ) {
                String key = keys.next();
                merged.put(key, startupResponse.get(key));
            }
            return merged;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
