/*
 * An ad error for trying to show an ad whose placement has not loaded, reported under the GMA
 * domain.
 */
package com.unity3d.scar.adapter.common;

import scarads.AdPlacementInfo;

public final class a extends h_2 {
    public a(final Enum errorType, final String message, final Object[] params) {
        super(errorType, message, params);
    }

    public static a a(final AdPlacementInfo placementInfo) {
        // The message names the placementId, and the params carry placementId, secondaryId and the
        // same message, with the error type b_2.AD_NOT_LOADED_ERROR.
        String message = String.format("Cannot show ad that is not loaded for placement %s", placementInfo.placementId);
        return new a(b_2.AD_NOT_LOADED_ERROR, message, new Object[]{placementInfo.placementId, placementInfo.secondaryId, message});
    }

    @Override
    public String getDomain() {
        return "GMA";
    }
}
