package app.state;

/**
 * Computes a slot of the seventhBlock group that the holder wraps itself.
 */
public final class SeventhBlockInitializer extends SlotInitializer {

    public SeventhBlockInitializer(LazyStateHolder holder, int index) {
        super(holder, "seventhBlock", index);
    }
}
