// Stand-in for the Unity Ads SCAR adapter's ad unit.
package adunit;

public final class AdUnit {
    public final String adUnitId;

    public AdUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
