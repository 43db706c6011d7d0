// Stand-in for the ad SDK's banner view: it stays hidden until it shows a loaded ad, and forwards events to the publisher's listener.
package io.bidmachine;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements IAd {
    public AdListener externalListener;

    public AdView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public void performShow() {
        setVisibility(View.VISIBLE);
    }
}
