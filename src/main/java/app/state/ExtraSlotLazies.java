/*
 * Makes the extra block values of a LazyStateHolder: each factory hands Lazies.lazy a
 * SlotInitializer for one block name and index, whose invoke yields the text name[index].
 */
package app.state;

import lazyvalue.LazyValue;

import util.Lazies;

/**
 * The extra block factories of LazyStateHolder, made like those of SlotLazies.
 */
public final class ExtraSlotLazies {

    /**
     * No instances are made; the class only holds static factories.
     */
    private ExtraSlotLazies() {
    }

    /**
     * ExtraFirstBlockInitializer only fixes the block name, so for index 3 the value is
     * extraFirstBlock[3], the same as a plain SlotInitializer with that name would give.
     */
    public static LazyValue<Object> firstBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new ExtraFirstBlockInitializer(holder, index));
    }

    public static LazyValue<Object> secondBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "extraSecondBlock", index));
    }

    public static LazyValue<Object> thirdBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "extraThirdBlock", index));
    }

    public static LazyValue<Object> fourthBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "extraFourthBlock", index));
    }

    public static LazyValue<Object> fifthBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "extraFifthBlock", index));
    }

    /**
     * As with the first block, the subclass adds no behaviour: index 0 gives extraSixthBlock[0].
     */
    public static LazyValue<Object> sixthBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new ExtraSixthBlockInitializer(holder, index));
    }

    public static LazyValue<Object> seventhBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "extraSeventhBlock", index));
    }

    public static LazyValue<Object> eighthBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "extraEighthBlock", index));
    }
}
