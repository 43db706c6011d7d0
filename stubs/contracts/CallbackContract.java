/* Stand-in for an ad SDK's marker interface of callbacks (the SDK is not served). */
package contracts;

public interface CallbackContract {
}
