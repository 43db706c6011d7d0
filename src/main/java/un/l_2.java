package un;

/** Kotlin's one-argument function type under its short name. */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
