/* Stand-in for an ad SDK's result callback (the SDK is not served). */
package callbacks;

public interface ResultCallback {
    void execute(Object result);
}
