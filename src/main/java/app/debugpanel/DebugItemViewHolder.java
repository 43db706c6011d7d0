/*
 * Caches one row's views; clickCount is zeroed only when the row view is first inflated, not on
 * rebinding.
 */
package app.debugpanel;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class DebugItemViewHolder {
    public TextView keyText;
    public TextView valueText;
    public EditText valueEdit;
    public Button queryButton;
    public int clickCount;
}
