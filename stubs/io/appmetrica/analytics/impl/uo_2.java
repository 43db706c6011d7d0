// Stand-in for AppMetrica's startup fallback: the startup response, or the disk response when it is empty.
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public final class uo_2 {
    private uo_2() {
    }

    public static JSONObject a(JSONObject startupResponse, JSONObject diskResponse) {
        return startupResponse.length() > 0 ? startupResponse : diskResponse;
    }
}
