/*
 * Wraps one AssetTarget, set by the constructor and never reassigned.
 */
package app.dalsanex;

public final class PositionHolder {
    public final AssetTarget target;

    public PositionHolder(AssetTarget target)  {
        this.target = target;
    }
}
