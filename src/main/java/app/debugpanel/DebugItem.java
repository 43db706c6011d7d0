/*
 * Mutable row data for the debug list; the title also selects the button action.
 */
package app.debugpanel;

public final class DebugItem {
    public String title;
    public String value;
    public boolean editable;
    public boolean clickable;
    public int type;
    public int clickCount;
}
