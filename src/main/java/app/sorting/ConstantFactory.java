package app.sorting;

/**
 * A fixed set of options: base flags, a switch, an optional value and a level.
 */
public final class ConstantFactory {
    public final DefaultFlags flags;
    public final boolean enabled;
    public final Object value;
    public final int level;

    private ConstantFactory(DefaultFlags flags, boolean enabled, Object value, int level) {
        this.flags = flags;
        this.enabled = enabled;
        this.value = value;
        this.level = level;
    }

    public static ConstantFactory create(DefaultFlags flags, boolean enabled, Object value, int level) {
        return new ConstantFactory(flags, enabled, value, level);
    }
}
