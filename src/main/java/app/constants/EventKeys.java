package app.constants;

/**
 * The keys and names the game's scripts and the bridge agree on for analytics and links.
 */
public final class EventKeys {
    /** The JSON key of an event's routing type, which picks its trackers. */
    public static final String TYPE_KEY = "track_type";
    /** The JSON key of a timer's action, such as trackTimerStart. */
    public static final String DURATION_KEY = "duration";
    /** The JSON key that, set to true, also sends an event counted by onEventCount as JSON. */
    public static final String JSON_TRACK_KEY = "track_json";
    /** The game's purchase event, whose success counts revenue. */
    public static final String PURCHASE_EVENT = "purchase";
    /** The EventName of the purchase milestones in the config's Analytics section. */
    public static final String REVENUE_EVENT = "Revenue";
    /** The PrivacyPolicy actions: the privacy policy page (lib_privacy_policy), the subscription terms (lib_subscribe_url). */
    public static final String ACTION_PRIVACY = "privacy";
    public static final String ACTION_SUBSCRIBE = "subscribe";

    private EventKeys() {
    }
}
