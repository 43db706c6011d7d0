// Stand-in for a Moloco SDK ad renderer error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public class d_2 {
}
