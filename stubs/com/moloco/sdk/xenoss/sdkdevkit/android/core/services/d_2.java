// Stand-in for a Moloco SDK service handed to its ad views.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public class d_2 {
}
