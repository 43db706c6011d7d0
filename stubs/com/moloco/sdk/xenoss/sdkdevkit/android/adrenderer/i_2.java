/* Stand-in for Moloco's ad-renderer listener (Moloco is not served). */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2;

public interface i_2 {
    /** The ad was shown. */
    void a();

    /** An internal error stopped the ad. */
    void c(c_2 internalError);

    /** The ad failed with error. */
    void m(a error);
}
