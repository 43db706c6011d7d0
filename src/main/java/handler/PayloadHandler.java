package handler;

/**
 * Takes the payload of an action that the Play Core module has no work for.
 */
public final class PayloadHandler {
    private PayloadHandler() {
    }

    /** Takes the payload and does nothing: it carries no work. */
    public static void handle(Object payload) {
    }
}
