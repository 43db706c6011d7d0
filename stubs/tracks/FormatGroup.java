// Stand-in for the media player library's track group: an id and its formats.
package tracks;

import app.dispatch.ModeDispatcher;

import media.BundleState;
import media.BundleStateCreator;
import media.MediaFormat;

public final class FormatGroup implements BundleState {
    public static final BundleStateCreator CREATOR = new ModeDispatcher(12);
    public final String id;
    public final MediaFormat[] formats;

    public FormatGroup(String id, MediaFormat[] formats) {
        this.id = id;
        this.formats = formats;
    }
}
