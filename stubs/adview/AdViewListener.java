/* Stand-in for an ad SDK's ad-view listener (the SDK is not served). */
package adview;

import adactions.AdAction;
import failures.AdFailure;

public interface AdViewListener {
    void onClickUrl(String url, AdHostView view);

    void onClickUrlAlternate(String url, AdHostView view);

    void onClickUrlDirect(String url, AdHostView view);

    void onExpired(AdFailure error);

    void onLoadFailed(AdFailure error);

    void onShowFailed(AdFailure error);

    void onShown();

    void onViewLoaded(AdController controller);

    void onViewClosed(AdController controller);

    void onViewAction(AdController controller, AdAction action);
}
