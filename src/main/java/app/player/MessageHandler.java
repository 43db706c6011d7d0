/*
 * Callback receiving an integer message id and an untyped payload.
 */
package app.player;

public interface MessageHandler {
    public void handleMessage(int id, Object message);
}
