// Stand-in for the ad SDK's entry class: only the log texts of its settings.
package io.bidmachine;

public final class BidMachine {
    public static String describeEnabled(Boolean enabled) {
        return "enabled - " + enabled;
    }

    public static String describeFlag(Boolean flag) {
        return "flag - " + flag;
    }

    public static String describeValue(String value) {
        return "value - " + value;
    }

    public static String describeId(String id) {
        return "id - " + id;
    }

    public static String describeUrl(String url) {
        return "url - " + url;
    }

    public static String describeName(String name) {
        return "name - " + name;
    }
}
