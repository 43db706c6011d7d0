// Stand-in for the Moloco SDK's VAST resource picker.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import java.util.List;

public class e0_2 {
    /** The resource to render: the first of the list, or null. */
    public static Object b(List<?> resources) {
        return resources.isEmpty() ? null : resources.get(0);
    }
}
