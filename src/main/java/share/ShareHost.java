package share;

import android.app.Activity;

/**
 * What a share runs over: the activity that opened the image picker.
 */
public interface ShareHost {
    Activity getActivity();
}
