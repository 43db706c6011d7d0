/* Stand-in for the media player's VideoSize (ExoPlayer/Media3 are not served). */
package video;

import media.BundleState;

/**
 * Lacks Media3 VideoSize's equals and hashCode, so sizes compare by identity.
 */
public final class VideoSizeSpec implements BundleState {
    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    public final float pixelWidthHeightRatio;

    public VideoSizeSpec(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
