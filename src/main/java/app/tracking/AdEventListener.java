/*
 * Base listener for ad data, event and revenue callbacks; each hook is an empty no-op, so
 * subclasses override only those they use.
 */
package app.tracking;

import com.cydarex.ad.data.TMDMahjongAdRevenueData;
import com.cydarex.adapter.TMDMahjongAdapterBase;

import org.json.JSONObject;

public abstract class AdEventListener extends TMDMahjongAdapterBase {
    public boolean enabled;

    public void onData(JSONObject json) {}

    public void onEvent(String event) {}

    public void onRevenue(String revenueSource, double revenue, Object ad) {}

    public void onAdRevenue(TMDMahjongAdRevenueData tmMahjongAdRevenueData) {}
}
