package app.state;

/**
 * Computes a slot of the tenthBlock group that the holder wraps itself.
 */
public final class TenthBlockInitializer extends SlotInitializer {

    public TenthBlockInitializer(LazyStateHolder holder, int index) {
        super(holder, "tenthBlock", index);
    }
}
