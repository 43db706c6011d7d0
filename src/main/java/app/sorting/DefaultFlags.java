package app.sorting;

/**
 * The flag sets that options start from.
 */
public enum DefaultFlags {
    BASE
}
