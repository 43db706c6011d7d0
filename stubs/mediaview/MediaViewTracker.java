// Stand-in for an ad SDK's media view tracker object; only its instance is read.
package mediaview;

public final class MediaViewTracker {
    public static final MediaViewTracker INSTANCE = new MediaViewTracker();

    private MediaViewTracker() {
    }
}
