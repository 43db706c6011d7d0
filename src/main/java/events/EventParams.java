package events;

/**
 * Parameter names of the purchase events.
 */
public final class EventParams {
    public static final String PRODUCT_ID = "product_id";
    public static final String ACCOUNT_ID = "account_id";

    private EventParams() {
    }
}
