// Stand-in for the ad SDK's logger with a fixed tag.
package core;

public final class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }
}
