// Stand-in for the ad SDK's bid fetcher: only its log text.
package io.bidmachine;

public final class BidMachineFetcher {
    public static String describeFetch(String id) {
        return "fetch - " + id;
    }
}
