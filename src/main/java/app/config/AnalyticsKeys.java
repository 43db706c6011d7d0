package app.config;

/**
 * The EventName of the milestone configs that the reporter treats apart, the evaluator's variable,
 * the reported parameter and the stored first-launch time.
 */
public final class AnalyticsKeys {
    /** Play time in ms, counted by the reporter's tick; steps are minutes. */
    public static final String EVENT_DURATION = "Duration";
    public static final String EVENT_SESSION_DURATION = "SessionDuration";
    /** Days the app was used; a step fires when the count equals it. */
    public static final String EVENT_ACTIVE_DAYS = "ActiveDays";
    /** Time in ms whose steps are seconds. */
    public static final String EVENT_SECONDS = "Seconds";
    /** Completed games. */
    public static final String EVENT_COMPLETE = "Complete";
    /** The variable of a config's Evaluator, #{value}, set to the reported value. */
    public static final String EVALUATOR_VARIABLE = "value";
    public static final String PARAM_TARGET = "target";
    public static final String KEY_FIRST_LAUNCH_TIME = "tmd_first_launch_time";

    private AnalyticsKeys() {
    }
}
