/*
 * Abstract model base for ad revenue events, tagged by an event type string.
 */
package adrevenue;

import com.cydarex.model.TMDMahjongModelBase;

public abstract class AdRevenueEvent extends TMDMahjongModelBase
{
    public static final String AdRevenue = "AdRevenue";

    public String eventType;
}
