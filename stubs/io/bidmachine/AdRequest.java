// Stand-in for the ad SDK's ad request: its auction URL and the outcome of its API request.
package io.bidmachine;

import core.AdError;

public class AdRequest {
    public volatile String auctionUrl;
    public volatile AdResponse adResponse;
    public volatile AdError error;

    /** Log texts of the request's outcomes. */
    public static String a() {
        return "Request success";
    }

    public static String d() {
        return "Request fail";
    }

    public static String e() {
        return "Request loaded fail";
    }

    public void setAuctionUrl(String auctionUrl) {
        this.auctionUrl = auctionUrl;
    }

    public void processApiRequestSuccess(AdResponse adResponse) {
        this.adResponse = adResponse;
    }

    public void processApiRequestFail(AdError error) {
        this.error = error;
    }

    public void processApiRequestLoadedFail(ApiRequest.Builder builder, AdError error) {
        this.error = error;
    }
}
