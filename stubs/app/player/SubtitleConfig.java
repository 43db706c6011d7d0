// Stand-in for a media player library's subtitle configuration: a side-loaded subtitle file and its MIME type.
package app.player;

import android.net.Uri;

import java.util.Objects;

public class SubtitleConfig {
    public final Uri uri;
    public final String mimeType;

    public SubtitleConfig(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public Builder toBuilder() {
        return new Builder(uri, mimeType);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only uri and MIME type; the library's configuration also compares language,
        // flags, label and id.
        return obj instanceof SubtitleConfig && uri.equals(((SubtitleConfig) obj).uri) && Objects.equals(mimeType, ((SubtitleConfig) obj).mimeType);
    }

    @Override
    public int hashCode() {
        return uri.hashCode() * 31 + Objects.hashCode(mimeType);
    }

    public static final class Builder {
        public Uri uri;
        public String mimeType;

        public Builder(Uri uri, String mimeType) {
            this.uri = uri;
            this.mimeType = mimeType;
        }
    }
}
