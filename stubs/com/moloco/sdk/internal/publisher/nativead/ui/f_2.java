// Stand-in for a Moloco SDK native-ad view constant holder.
package com.moloco.sdk.internal.publisher.nativead.ui;

public class f_2 {
    public static int b;
}
