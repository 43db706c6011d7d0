/* Stand-in for an ad SDK's ad host view (the SDK is not served). */
package adview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class AdHostView extends View {

    public AdHostView(Context context) {
        super(context);
    }

    /** The activity the view is in, or null. */
    public Context getActivityContext() {
        return getContext() instanceof Activity ? getContext() : null;
    }
}
