// Stand-in for the ad SDK's host of a view visibility tracker: it hands out its process callback.
package io.bidmachine;

public interface ViewTrackerHost {
    AdProcessCallback getProcessCallback();
}
