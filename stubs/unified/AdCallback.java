// Stand-in for the ad SDK's adapter callback type.
package unified;

public interface AdCallback {
}
