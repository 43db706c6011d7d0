/*
 * Caches one row's views; the ad toggle's click count lives on the row's DebugItem.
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
}
