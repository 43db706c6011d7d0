package common;

import android.content.Intent;

import java.io.Serializable;

/**
 * Typed reads of the in-app browser's intent extras.
 */
public final class IntentExtras {
    private IntentExtras() {
    }

    /** The webCallBack extra, or null. */
    public static Serializable getWebCallBack(Intent intent) {
        return intent.getSerializableExtra("webCallBack", Serializable.class);
    }
}
