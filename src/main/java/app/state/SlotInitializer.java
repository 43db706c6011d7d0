package app.state;

import kotlin.jvm.functions.Function0;

/**
 * Computes the value of one slot of a LazyStateHolder, named by its block and index.
 */
public class SlotInitializer implements Function0<Object> {
    public final LazyStateHolder holder;
    public final String block;
    public final int index;

    public SlotInitializer(LazyStateHolder holder, String block, int index) {
        this.holder = holder;
        this.block = block;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return block + "[" + index + "]";
    }
}
