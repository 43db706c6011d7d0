// Stand-in for the ad SDK's full-screen ad object: it hands out its process callback.
package io.bidmachine;

public interface FullScreenAdObject {
    AdProcessCallback getProcessCallback();
}
