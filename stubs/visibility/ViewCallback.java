// Stand-in for the ad SDK's view visibility callback.
package visibility;

public interface ViewCallback {
    boolean onShown();

    void onImpression();
}
