// Stand-in for the ad SDK's creative formats.
package io.bidmachine;

public enum CreativeFormat {
    Banner, Native, Video
}
