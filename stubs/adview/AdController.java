/* Stand-in for an ad SDK's ad-view controller (the SDK is not served). */
package adview;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdController {
    public final AtomicBoolean shown = new AtomicBoolean();
    public AdHostView hostView;
}
