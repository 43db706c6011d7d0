// Stand-in for AppMetrica's startup response merger: the startup response and the one saved on disk.
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public interface wo_2 {
    JSONObject a(JSONObject startupResponse, JSONObject diskResponse);
}
