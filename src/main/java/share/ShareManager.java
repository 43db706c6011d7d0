package share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import callback.IndexedCallback;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.util.debug.TMDMahjongDebug;

/**
 * The app's image share: the user picks an image in the system picker, and the picked image goes
 * to the system share sheet.
 */
public final class ShareManager {
    /** The request code of the image picker. */
    public static final int REQUEST_PICK_IMAGE = 1801;

    /** Hears the picked image (null when the picker was cancelled). */
    public IndexedCallback callback;
    /** The picker opened last, with the host it was opened over; null until one opens. */
    public Picker picker;

    /**
     * Opens the image picker over the params' activity. The external page flag stays set until the
     * picker answers.
     */
    public void pickImage(ShareParams params) {
        Activity activity = params.activity != null ? params.activity : ServiceLocator.activityHost().getActivity();
        if (activity == null) {
            TMDMahjongDebug.LogE("activity is null.");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            ServiceLocator.activityHost().outsidePageOpen = true;
            activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
            picker = new Picker(() -> activity);
        } catch (ActivityNotFoundException e) {
            ServiceLocator.activityHost().outsidePageOpen = false;
            TMDMahjongDebug.LogE("tmd_common", e);
        }
    }

    /** Hands the picker's answer to the callback; other requests are not the share's. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_IMAGE && callback != null) {
            callback.onActivityResult(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        }
    }

    /** An image picker and the host it was opened over. */
    public static final class Picker {
        public final ShareHost host;

        Picker(ShareHost host) {
            this.host = host;
        }
    }
}
