package app.sorting;

/**
 * An item sorted by FieldComparator, whose ties fall to its flag or its height.
 */
public final class SortItem {
    public final Boolean flag;
    public final Integer height;

    public SortItem(Boolean flag, Integer height) {
        this.flag = flag;
        this.height = height;
    }
}
