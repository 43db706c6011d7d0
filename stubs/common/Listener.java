// Stand-in for the ad SDK's result listener.
package common;

public interface Listener {
    void onSuccess(Object result);

    void onError(Object error);
}
