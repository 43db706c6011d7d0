/* Stand-in for an ad SDK's ad listener (the SDK is not served). */
package adevents;

public interface AdEventListener {
    void onAdClicked();

    void onAdExpired();

    void onAdLoadFailed(String error);

    void onAdShown();

    void onAdShowFailed(String error);
}
