package util;

import kotlin.jvm.functions.Function0;

import lazyvalue.LazyValue;

/**
 * Makes lazy values.
 */
public final class Lazies {

    private Lazies() {
    }

    /** A value that the initializer computes once, on its first read. */
    public static <T> LazyValue<T> lazy(Function0<? extends T> initializer) {
        return new LazyValue<>(initializer);
    }
}
