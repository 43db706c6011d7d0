/*
 * Builds, once at class load, an array indexed by NativeAssetPosition ordinal that gives the four
 * corner positions cases 1 to 4; every other ordinal keeps 0.
 */
package app.dalsanex;

import com.explorestack.protobuf.dalsanex.NativeAssetPosition;

// Maps NativeAssetPosition ordinals to switch case indices
public abstract class AssetPositionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[NativeAssetPosition.values().length];
        // Each lookup is guarded on its own, so a constant that is missing at run time leaves its
        // slot at 0 while the other slots still fill.
        try {
            mapping[NativeAssetPosition.ASSET_POSITION_TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeAssetPosition.ASSET_POSITION_TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeAssetPosition.ASSET_POSITION_BOTTOM_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NativeAssetPosition.ASSET_POSITION_BOTTOM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
