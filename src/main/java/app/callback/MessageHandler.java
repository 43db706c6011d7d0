package app.callback;

/**
 * Handles the app's messages.
 */
public interface MessageHandler {
    void handleMessage();
}
