/*
 * Read-only bundle of an ad request, its auction URL and its API request builder, used as the
 * pending-request marker.
 */
package io.bidmachine;

public final class RequestHolder implements AdMarker {

    public final AdRequest adRequest;
    public final String auctionUrl;
    public final ApiRequest.Builder requestBuilder;

    public RequestHolder(AdRequest adRequest, String str, ApiRequest.Builder builder) {
        this.adRequest = adRequest;
        this.auctionUrl = str;
        this.requestBuilder = builder;
    }
}
