package compat;

import android.content.Context;

public final class PermissionCompat {
    private PermissionCompat() {
    }

    /** Returns 0 (PERMISSION_GRANTED) when the app holds the permission, else -1. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
