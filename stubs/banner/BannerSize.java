// Stand-in for the ad SDK's banner sizes.
package banner;

public enum BannerSize {
    Size_320x50, Size_300x250, Size_728x90
}
