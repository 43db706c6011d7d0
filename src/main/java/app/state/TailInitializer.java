package app.state;

/**
 * Computes a slot of the tail group that the holder wraps itself.
 */
public final class TailInitializer extends SlotInitializer {

    public TailInitializer(LazyStateHolder holder, int index) {
        super(holder, "tail", index);
    }
}
