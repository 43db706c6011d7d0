// Stand-in for the ad SDK's ad-unit controller: its network ad-unit manager, the auction mode and the pending request.
package units;

import io.bidmachine.AdMarker;

public final class AdUnitController {
    public final Object adUnitManager;
    public final boolean auctionMode;
    public volatile AdMarker pendingRequest;

    public AdUnitController(Object adUnitManager, boolean auctionMode) {
        this.adUnitManager = adUnitManager;
        this.auctionMode = auctionMode;
    }

    public boolean isAuctionMode() {
        return auctionMode;
    }

    public AdMarker getPendingRequest() {
        return pendingRequest;
    }

    public void onRequestComplete() {
        pendingRequest = null;
    }
}
