package com.mbridge.msdk.activity;

import com.cydarex.util.debug.TMDMahjongDebug;

/** The app's shared helpers. */
public final class a {
    private a() {
    }

    /**
     * The consent step: runs the consent flow of the CMP module (a Runnable) when one is
     * registered.
     */
    public static void q(Object cmp) {
        if (cmp instanceof Runnable) {
            ((Runnable) cmp).run();
        } else {
            TMDMahjongDebug.LogD("tmd_common", "no cmp module");
        }
    }
}
