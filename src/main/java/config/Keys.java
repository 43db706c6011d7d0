package config;

/**
 * Names the bridge shares with the game's scripts.
 */
public final class Keys {
    /** The script method that takes the user data JSON. */
    public static final String pushUserDataMethod = "PushUserData";
    /** The script method that takes a payment result, "payId#status". */
    public static final String paymentReturnMethod = "PaymentReturnData";

    /** Play Core events: the store page opened, or no app could open it. */
    public static final String storeOpened = "store_opened";
    public static final String storeOpenFailed = "store_open_failed";
    /** Preferences: the player declined a flexible update; the update counter, reset once an update is taken. */
    public static final String updateDeclinedKey = "update_declined";
    public static final String updateCounterKey = "update_counter";

    private Keys() {
    }
}
