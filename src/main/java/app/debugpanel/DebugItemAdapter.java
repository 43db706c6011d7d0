/*
 * Feeds DebugItem rows into a list view, inflating the row layout once per view and reusing it
 * through a holder stored as the view's tag. Each bind copies the title and value, shows either
 * the read-only or the editable value field, and shows the button only for clickable items. It
 * then attaches a listener tied to that position.
 */
package app.debugpanel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cydarex.view.debug.TMDMahjongDebugView;

import daily.mahjong.solitaire.match.games.R;

import java.util.List;

public final class DebugItemAdapter extends BaseAdapter {
    public final Context context;
    public final List items;
    public final TMDMahjongDebugView debugView;

    public DebugItemAdapter(TMDMahjongDebugView debugView, Context context, List items) {
        this.context = context;
        this.items = items;
        this.debugView = debugView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever items are reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        DebugItemViewHolder holder;

        // A null view means no recycled row is available; otherwise the holder saved in the tag is
        // reused instead of repeating findViewById.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.tmd_debug_list_item, parent, false);
            holder = new DebugItemViewHolder();
            holder.keyText = view.findViewById(R.id.keyTextView);
            holder.valueText = view.findViewById(R.id.valueTextView);
            holder.valueEdit = view.findViewById(R.id.editTextValue);
            holder.queryButton = view.findViewById(R.id.queryButton);
            view.setTag(holder);
        } else {
            holder = (DebugItemViewHolder) view.getTag();
        }

        DebugItem item = (DebugItem) items.get(position);
        holder.keyText.setText(item.title);
        holder.valueText.setText(item.value);

        if (item.editable) {
            holder.valueText.setVisibility(View.GONE);
            holder.valueEdit.setVisibility(View.VISIBLE);
            // The edit field is refilled from item.value on every bind, so text typed into a
            // recycled row is replaced by the new item's value.
            holder.valueEdit.setText(item.value);
        } else {
            holder.valueText.setVisibility(View.VISIBLE);
            holder.valueEdit.setVisibility(View.GONE);
        }

        if (item.clickable) {
            holder.queryButton.setVisibility(View.VISIBLE);
        } else {
            holder.queryButton.setVisibility(View.GONE);
        }
        // The label follows the item's own click count, as the click listener sets it.
        holder.queryButton.setText(item.clickCount % 2 == 0 ? "ok" : "remove");
        // A new listener is set on every bind, so a recycled button acts on its current position
        // rather than the one it was created for.
        holder.queryButton.setOnClickListener(new DebugButtonClickListener(this, position, holder));

        return view;
    }
}
