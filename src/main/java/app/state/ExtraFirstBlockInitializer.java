package app.state;

/**
 * Computes a slot of the extraFirstBlock group that the holder wraps itself.
 */
public final class ExtraFirstBlockInitializer extends SlotInitializer {

    public ExtraFirstBlockInitializer(LazyStateHolder holder, int index) {
        super(holder, "extraFirstBlock", index);
    }
}
