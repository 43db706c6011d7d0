package callback;

import android.net.Uri;

import com.alibaba.fastjson2.d_2;

import share.ShareManager;
import share.ShareParams;

/**
 * The app's activity-result callback of several kinds. Kind 20 shares the image that the share's
 * picker returned, over the running activity.
 */
public final class IndexedCallback {
    private final Object owner;
    private final int kind;

    public IndexedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onActivityResult(Object result) {
        switch (kind) {
            case 20:
                d_2.h().j = false;
                if (result != null && d_2.h().getActivity() != null) {
                    ShareParams params = new ShareParams(d_2.h().getActivity());
                    params.uri = (Uri) result;
                    params.title = "Share Image";
                    ((ShareManager) owner).shareImage(params);
                }
                break;
        }
    }
}
