/*
 * Plain mutable holder for a URI, a name and a Bundle of extras, with no logic of its own.
 */
package app.player;

import android.net.Uri;
import android.os.Bundle;

public final class MediaInfo {
    public Uri uri;
    public String name;
    public Bundle extras;
}
