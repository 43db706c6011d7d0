package hn;

import kotlin.jvm.functions.Function0;

import lazyvalue.LazyValue;

/**
 * Kotlin's Lazy under the short name the service locators use: the app's LazyValue, made on the
 * first read, once, and kept.
 */
public final class n<T> extends LazyValue<T> {
    public n(Function0<? extends T> initializer) {
        super(initializer);
    }
}
