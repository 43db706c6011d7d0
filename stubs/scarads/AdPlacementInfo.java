// Stand-in for the Unity Ads SCAR adapter's placement of an ad.
package scarads;

public final class AdPlacementInfo {
    public final String placementId;
    public final String secondaryId;

    public AdPlacementInfo(String placementId, String secondaryId) {
        this.placementId = placementId;
        this.secondaryId = secondaryId;
    }
}
