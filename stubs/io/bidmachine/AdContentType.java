// Stand-in for the ad SDK's ad content types.
package io.bidmachine;

public enum AdContentType {
    Static, Video
}
