/* Stand-in for ExoPlayer's DefaultDrmSession (ExoPlayer is not served): an error moves it to the error state. */
package com.google.android.exoplayer2.drm;

public class a {
    /** 1 when the error came from the media DRM, 3 when from provisioning; 0 before any error. */
    public int errorSource;
    public Exception error;

    public void e(int errorSource, Exception error) {
        this.errorSource = errorSource;
        this.error = error;
    }
}
