// Stand-in for a Moloco SDK ad, whose view s is handed services.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2;

public class q0_2 {
    public final r_2 s = new r_2();
}
