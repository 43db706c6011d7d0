// Stand-in for the ad SDK's adapter request params type.
package unified;

public interface AdRequestParams {
}
