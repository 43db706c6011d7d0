/* Stand-in for an ad SDK's impression tracker (the SDK is not served). */
package impressions;

public interface ImpressionTracker {
    void track();
}
