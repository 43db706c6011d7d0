// Stand-in for a Moloco SDK ad view: it keeps the service it is handed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2;

public class r_2 {
    public d_2 service;

    public void b(d_2 service) {
        this.service = service;
    }
}
