// Stand-in for the Singular SDK's ad-revenue record: its fields as JSON.
package com.singular.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class SingularAdData {
    private final JSONObject values = new JSONObject();

    public SingularAdData(String adPlatform, String currency, double revenue) {
        put("ad_platform", adPlatform).put("ad_currency", currency).put("ad_revenue", revenue);
    }

    public SingularAdData withAdUnitId(String value) {
        return put("ad_unit_id", value);
    }

    public SingularAdData withAdGroupId(String value) {
        return put("ad_group_id", value);
    }

    public SingularAdData withNetworkName(String value) {
        return put("ad_network_name", value);
    }

    public SingularAdData withAdType(String value) {
        return put("ad_type", value);
    }

    public SingularAdData withImpressionId(String value) {
        return put("ad_impression_id", value);
    }

    public SingularAdData withPlacementId(String value) {
        return put("ad_placement_id", value);
    }

    public SingularAdData withAdPlacementName(String value) {
        return put("ad_placement_name", value);
    }

    private SingularAdData put(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
