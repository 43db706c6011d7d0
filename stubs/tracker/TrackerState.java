/* Stand-in for an ad SDK's tracker settings (the SDK is not served): read before each ping. */
package tracker;

public final class TrackerState {
    public static Object config;

    private TrackerState() {
    }
}
