package callback;

/**
 * The kinds of ad event reported to the game, with the status code it receives.
 */
public enum AdCallType {
    CALL_SUCCESS(1),
    CALL_CLOSE(2),
    CALL_AD_DISPLAY_FAILED(3),
    CALL_AD_CLICK(4),
    CALL_AD_IMPRESSION(5),
    CALL_Revenue(6);

    public final int status;

    AdCallType(int status) {
        this.status = status;
    }
}
