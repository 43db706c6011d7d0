// Stand-in for BidMachine's IAB VAST load callback type.
package loading;

public interface VastLoadCallback {
}
