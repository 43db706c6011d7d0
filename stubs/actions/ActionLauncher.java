/* Stand-in for an ad SDK's action launcher (the SDK is not served). */
package actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import adactions.AdAction;

public final class ActionLauncher {

    private ActionLauncher() {
    }

    public static void launch(Context context, AdAction action) {
        Intent intent = new Intent(action.intent);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
