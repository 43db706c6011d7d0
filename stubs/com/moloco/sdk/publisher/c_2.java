// Stand-in for the Moloco SDK's condition of a retried response.
package com.moloco.sdk.publisher;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
