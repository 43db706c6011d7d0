package remoteconfig;

/**
 * Keys of the Remote Config values and of the stored A/B group.
 */
public final class RemoteConfigKeys {
    /** The user's A/B group: stored, and sent as a user property. */
    public static final String USER_GROUP = "ab_group";
    /** JSON of the ad-revenue rules sent to Singular, with the two keys below. */
    public static final String REVENUE_RULES = "ad_revenue_rules";
    /** Revenue is multiplied by this when it is positive. */
    public static final String REVENUE_MULTIPLIER = "rw_times";
    /** Otherwise revenue per thousand impressions at or below this is not sent. */
    public static final String REVENUE_THRESHOLD = "rw_values";

    private RemoteConfigKeys() {
    }
}
