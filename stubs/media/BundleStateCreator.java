// Stand-in for the media player library's bundleable creator: restores a value from its Bundle.
package media;

import android.os.Bundle;

public interface BundleStateCreator {
    BundleState fromBundle(Bundle bundle);
}
