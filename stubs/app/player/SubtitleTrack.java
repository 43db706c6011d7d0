// Stand-in for a media player library's subtitle track, built from a subtitle configuration.
package app.player;

import android.net.Uri;

public final class SubtitleTrack extends SubtitleConfig {
    private SubtitleTrack(Uri uri, String mimeType) {
        super(uri, mimeType);
    }

    public static SubtitleTrack create(SubtitleConfig.Builder builder) {
        return new SubtitleTrack(builder.uri, builder.mimeType);
    }
}
