// Stand-in for the BidMachine ad SDK's entry class: the log texts it builds lazily.
package io.bidmachine;

public final class BidMachine {
    private BidMachine() {
    }

    public static String describeEnabled(Boolean enabled) {
        return "enabled - " + enabled;
    }
}
