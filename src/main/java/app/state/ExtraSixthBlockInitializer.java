package app.state;

/**
 * Computes a slot of the extraSixthBlock group that the holder wraps itself.
 */
public final class ExtraSixthBlockInitializer extends SlotInitializer {

    public ExtraSixthBlockInitializer(LazyStateHolder holder, int index) {
        super(holder, "extraSixthBlock", index);
    }
}
