/* Stand-in for ExoPlayer's video renderer listener (ExoPlayer is not served). */
package listeners;

import video.VideoSizeSpec;

public interface VideoListener {
    void onVideoSizeChanged(VideoSizeSpec size);
}
