// Stand-in for the Moloco SDK's modifier of a retried media request.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public final class c_2 {
    public final Object request;
    public final int kind;

    public c_2(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }
}
