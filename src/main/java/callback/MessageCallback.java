/*
 * One-method callback that receives a message as an untyped Object.
 */
package callback;

public interface MessageCallback {
    void onMessage(Object message);
}
