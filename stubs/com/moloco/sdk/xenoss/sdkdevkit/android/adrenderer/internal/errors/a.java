/* Stand-in for Moloco's ad-renderer error (Moloco is not served). */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public class a {
}
