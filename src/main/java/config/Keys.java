package config;

/**
 * Names the bridge shares with the game's scripts.
 */
public final class Keys {
    /** The script method that takes the user data JSON. */
    public static final String pushUserDataMethod = "PushUserData";
    /** The script method that takes a payment result, "payId#status". */
    public static final String paymentReturnMethod = "PaymentReturnData";

    private Keys() {
    }
}
