/*
 * Shows a short toast with a debug row's title when the whole row is tapped. The row is looked up
 * by position in debugView.items, so that list must hold DebugItem objects in the adapter's order.
 */
package app.debugpanel;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.cydarex.view.debug.TMDMahjongDebugView;

public final class DebugItemClickListener implements AdapterView.OnItemClickListener {
    public final TMDMahjongDebugView debugView;

    public DebugItemClickListener(TMDMahjongDebugView debugView) {
        this.debugView = debugView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DebugItem item = (DebugItem) debugView.items.get(position);
        Toast.makeText(debugView.getContext(), "Click：" + item.title, Toast.LENGTH_SHORT).show();
    }
}
