package un;

/** Kotlin's two-argument function type under its short name. */
public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
