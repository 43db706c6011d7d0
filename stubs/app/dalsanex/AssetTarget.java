// Stand-in for the ad SDK's native asset target type.
package app.dalsanex;

public interface AssetTarget {
}
