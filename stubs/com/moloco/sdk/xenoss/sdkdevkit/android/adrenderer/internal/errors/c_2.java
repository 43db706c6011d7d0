/* Stand-in for Moloco's ad-renderer internal error (Moloco is not served). */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public class c_2 {
}
