package hn;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Lazy under the short name the service locators use: the value is made on the first
 * read, once, and kept.
 */
public final class n<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public n(Function0<? extends T> initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
