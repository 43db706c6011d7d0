// Stand-in for a media player library's DRM configuration: a value identified by its scheme and licence URI.
package app.player;

import android.net.Uri;

import java.util.Objects;
import java.util.UUID;

public final class DrmConfig {
    public final UUID scheme;
    public final Uri licenseUri;

    public DrmConfig(UUID scheme, Uri licenseUri) {
        this.scheme = scheme;
        this.licenseUri = licenseUri;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DrmConfig && scheme.equals(((DrmConfig) obj).scheme) && Objects.equals(licenseUri, ((DrmConfig) obj).licenseUri);
    }

    @Override
    public int hashCode() {
        return scheme.hashCode() * 31 + Objects.hashCode(licenseUri);
    }
}
