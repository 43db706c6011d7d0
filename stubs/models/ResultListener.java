// Stand-in for the ad SDK's request result listener.
package models;

public interface ResultListener {
    void onSuccess(Object result);

    void onError(Object error);
}
