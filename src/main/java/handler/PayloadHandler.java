package handler;

/**
 * Takes the payload of an action that the Play Core module has no work for.
 */
public final class PayloadHandler {
    private PayloadHandler() {
    }

    /** Refuses the payload: it never returns. */
    public static void handle(Object payload) {
        throw new UnsupportedOperationException("no Play Core work for " + payload);
    }
}
