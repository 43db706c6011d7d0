/*
 * Holds a placement string, a logger tagged AdResponseLoader, and a mutable controller task that
 * starts as null.
 */
package io.bidmachine;

public final class AdResponseLoader {
    public final String placement;
    public final core.TaggedLogger logger;
    public loader.AdUnitController task;

    public AdResponseLoader(String s) {
        this.logger = new core.TaggedLogger("AdResponseLoader");
        this.placement = s;
    }
}
