/* Stand-in for androidx.core's InputContentInfoCompat implementation (androidx.core is not served). */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputContentInfo();

    void requestPermission();

    void releasePermission();
}
