/*
 * Builds the lazy slot values of a LazyStateHolder: each factory binds an initializer to the
 * holder, a block and the caller's index, wraps it in a LazyValue and returns without running it.
 * The initializer first runs when the value is read. Kotlin's default lazy is synchronized, so
 * concurrent first reads compute it once and later reads return the kept result. Nine blocks share
 * SlotInitializer and are told apart only by the name string passed to it; the seventh and tenth
 * have their own initializer classes.
 */
package slots;

import app.state.LazyStateHolder;
import app.state.SeventhBlockInitializer;
import app.state.SlotInitializer;
import app.state.TenthBlockInitializer;

import lazyvalue.LazyValue;

import util.Lazies;

/**
 * The block factories of LazyStateHolder: each returns at once a value that its slot computes on
 * the first read.
 */
public final class SlotLazies {

    private SlotLazies() {
    }

    public static LazyValue<Object> firstBlock(LazyStateHolder holder, int index) {
        // The name string alone tells SlotInitializer which block to build, so it must stay in
        // step with the method that passes it.
        return Lazies.lazy(new SlotInitializer(holder, "firstBlock", index));
    }

    public static LazyValue<Object> secondBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "secondBlock", index));
    }

    public static LazyValue<Object> thirdBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "thirdBlock", index));
    }

    public static LazyValue<Object> fourthBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "fourthBlock", index));
    }

    public static LazyValue<Object> fifthBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "fifthBlock", index));
    }

    public static LazyValue<Object> sixthBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "sixthBlock", index));
    }

    public static LazyValue<Object> seventhBlock(LazyStateHolder holder, int index) {
        // No name is passed here: SeventhBlockInitializer is tied to its block by its class.
        return Lazies.lazy(new SeventhBlockInitializer(holder, index));
    }

    public static LazyValue<Object> eighthBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "eighthBlock", index));
    }

    public static LazyValue<Object> ninthBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "ninthBlock", index));
    }

    public static LazyValue<Object> tenthBlock(LazyStateHolder holder, int index) {
        // Like the seventh block, the tenth uses its own initializer class rather than a name.
        return Lazies.lazy(new TenthBlockInitializer(holder, index));
    }

    public static LazyValue<Object> eleventhBlock(LazyStateHolder holder, int index) {
        return Lazies.lazy(new SlotInitializer(holder, "eleventhBlock", index));
    }
}
