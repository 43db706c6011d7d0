package ads;

/**
 * The ad settings that a ConfigHolder keeps.
 */
public final class AdSettings {
}
