// Stand-in for the ad SDK's data restrictions type.
package adinfo;

public interface AdRequestConfig {
}
