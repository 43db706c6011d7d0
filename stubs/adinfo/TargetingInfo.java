// Stand-in for the ad SDK's targeting info type.
package adinfo;

public interface TargetingInfo {
}
