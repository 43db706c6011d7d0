package webscroll;

/**
 * Hears a view's scrolls.
 */
public interface OnScrollChangedCallback {
    /** The view scrolled by dx, dy pixels. */
    void onScroll(int dx, int dy);
}
