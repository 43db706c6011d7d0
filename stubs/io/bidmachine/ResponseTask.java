// Stand-in for the ad SDK's response-cache log text: kind 16 added, 17 taken, 18 removed.
package io.bidmachine;

import functions.Supplier;

public final class ResponseTask implements Supplier {
    public final AdResponse response;
    public final int kind;

    public ResponseTask(AdResponse response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    @Override
    public Object get() {
        String action = kind == 16 ? "added to" : kind == 17 ? "taken from" : "removed from";
        return "Response " + action + " cache - " + response.bidDetails;
    }
}
