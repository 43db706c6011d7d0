// Stand-in for the ad SDK's ad type (the SDK is not served): any ad a listener hears about.
package io.bidmachine;

public interface IAd {
}
