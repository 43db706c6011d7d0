// Stand-in for the media player library's track format: its id, restored from key "0".
package media;

public final class MediaFormat implements BundleState {
    public static final BundleStateCreator CREATOR = bundle -> new MediaFormat(bundle.getString("0"));
    public final String id;

    public MediaFormat(String id) {
        this.id = id;
    }
}
