// Stand-in for the ad SDK's source of visibility events.
package common;

public interface VisibilitySource {
}
