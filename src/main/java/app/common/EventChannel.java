package app.common;

/**
 * The report channels of the milestone events: 1 is Firebase, 2 is Singular (or AppsFlyer).
 */
public final class EventChannel {
    public static final int FIREBASE = 1;
    public static final int SINGULAR = 2;

    private EventChannel() {
    }

    /** The channel of list index: 1 and 2 as they are, any other none (0). */
    public static int fromIndex(int index) {
        return index == FIREBASE || index == SINGULAR ? index : 0;
    }
}
