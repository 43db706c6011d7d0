// Stand-in for the ad SDK's network ad-unit manager: the network auction result the last request reported.
package io.bidmachine;

public final class NetworkAdUnitManager {
    public volatile Object auctionResult;

    public void notifyNetworkAuctionResult(Object result) {
        auctionResult = result;
    }

    public void notifyNetworkClearAuction() {
        auctionResult = null;
    }
}
