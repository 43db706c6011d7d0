// Stand-in for the ad SDK's ad types: the name a type goes by and where its header-bidding ad sits in a bid's ad.
package io.bidmachine;

import com.explorestack.protobuf.dalsanex.Ad;

import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

public enum AdsType {
    Banner, Interstitial, Rewarded, Native;

    public String getName() {
        return name();
    }

    public HeaderBiddingAd obtainHeaderBiddingAd(Ad ad) {
        return ad.hasHeaderBidding() ? ad.getHeaderBidding() : null;
    }
}
