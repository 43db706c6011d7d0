package sa;

import hn.n;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/** Kotlin runtime helpers under short names. */
public final class b_2 {
    private b_2() {
    }

    /** lazy(initializer). */
    public static <T> n<T> s0(Function0<? extends T> initializer) {
        return new n<>(initializer);
    }

    /** Result.throwOnFailure: rethrows the failure a continuation was resumed with. */
    public static void Q0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
