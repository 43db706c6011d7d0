/* Stand-in for an ad SDK's view action (the SDK is not served): what to start. */
package adactions;

import android.content.Intent;

public class AdAction {
    public final Intent intent;

    public AdAction(Intent intent) {
        this.intent = intent;
    }
}
