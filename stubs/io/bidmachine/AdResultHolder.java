// Stand-in for the ad SDK's holder of an ad result.
package io.bidmachine;

public interface AdResultHolder {
}
