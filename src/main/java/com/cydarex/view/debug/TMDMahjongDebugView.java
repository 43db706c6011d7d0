/*
 * Builds a debug panel that lists diagnostic rows: the app version, the advertising id, the name
 * and version of each registered library adapter, pay products, ad scene places and loaded ad
 * slots, plus fixed test actions. The constructor inflates the layout and binds a DebugItemAdapter
 * to the items list. It then fills that list through populateItems, which creates every row with
 * addItem. Row clicks go to a DebugItemClickListener and the close button to an
 * IndexedClickListener with index 4. The adapter and populateItems share the final items list, so
 * rows are always refilled in place.
 */
package com.cydarex.view.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import billing.PayManagerBase;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.ad.base.TMDMahjongAdBase;
import com.cydarex.ad.base.TMDMahjongAdInterface;
import com.cydarex.ad.data.TMDMahjongAdSceneParam;
import com.cydarex.adapter.LibraryInfoProvider;
import com.cydarex.adapter.TMDMahjongAdapterBase;
import com.cydarex.pay.TMDMahjongPayData;

import common.IndexedClickListener;

import daily.mahjong.solitaire.match.games.R;

import app.debugpanel.DebugItem;
import app.debugpanel.DebugItemAdapter;
import app.debugpanel.DebugItemClickListener;

import app.device.DeviceUtil;

import java.util.ArrayList;
import java.util.Map;

public class TMDMahjongDebugView extends RelativeLayout {
    public final Context context;
    public final DebugItemAdapter adapter;
    /**
     * Handed to the adapter by reference, so clearing it and adding to it changes what the list
     * shows once notifyDataSetChanged runs.
     */
    public final ArrayList items = new ArrayList();
    public final ListView listView;
    public final ImageButton closeButton;

    public TMDMahjongDebugView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setClickable(true);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        // With a root given and attachToRoot set to true, inflate returns this layout itself, so
        // the child ids below are looked up inside the panel.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tmd_debug_list_view, this, true);
        listView = view.findViewById(R.id.debugListView);
        closeButton = view.findViewById(R.id.closeButton);
        // The adapter is created and set on the list before populateItems runs, so every addItem
        // call has an adapter to notify.
        this.adapter = new DebugItemAdapter(this, context, this.items);
        listView.setAdapter(this.adapter);
        closeButton.setOnClickListener(new IndexedClickListener(this, 4));
        // This runs before this.context is assigned, so populateItems must not read that field.
        this.populateItems();
        this.listView.setOnItemClickListener(new DebugItemClickListener(this));
        this.context = context;
    }

    /**
     * Clears the list first, so calling this again rebuilds the rows and does not duplicate them.
     * The row order is fixed: device info, libraries, pay, ad inspector, ad scenes, loaded ads,
     * share test.
     */
    public final void populateItems() {
        this.items.clear();
        addItem("App Version", DeviceUtil.getVersionName(), false, false);
        addItem("gaid", DeviceUtil.getAdvertisingId(), false, false);

        for (Object libraryObject : ServiceLocator.adapterRegistry().adapters.entrySet()) {
            Map.Entry libraryEntry = (Map.Entry) libraryObject;
            String key = (String) libraryEntry.getKey();
            // Each map value is cast to TMDMahjongAdapterBase and read as a LibraryInfoProvider
            // for its name and version. A value of any other type throws ClassCastException.
            LibraryInfoProvider value = (TMDMahjongAdapterBase) libraryEntry.getValue();
            addItem(value.getLibName(), value.getLibVersionCode(), false, false);
        }

        PayManagerBase payBase = ServiceLocator.adapterRegistry().getPayManager();
        // Pay rows appear only when both the pay manager and its payDataMap exist. The two
        // test-order rows sit inside this branch, so they are hidden along with it.
        if (payBase != null && payBase.payDataMap != null) {
            for (Object payObject : payBase.payDataMap.entrySet()) {
                TMDMahjongPayData value = (TMDMahjongPayData) ((Map.Entry) payObject).getValue();
                // The pay id is copied onto the returned item's type field, so the row carries its
                // product's id as well as its title.
                addItem("Pay" + value.mPayId, value.mProductId, false, true).type = value.mPayId;
            }

            addItem("testCheckOrder", "checkOrder", false, true);
            // This is the only row created with editable set to true.
            addItem("testOrder", "testOrder", true, true);
        }

        addItem("showAdInspector", "", false, true);
        Map<String, TMDMahjongAdSceneParam> sceneMap = ServiceLocator.adService().getSceneMap();
        // A null scene map skips all ad-place rows, and each scene key becomes both part of the
        // title and the row value.
        if (sceneMap != null) {
            for(String key : sceneMap.keySet()) {
                addItem("AdPlace=" + key, key, false, true);
            }
        }

        TMDMahjongAdBase adBase = ServiceLocator.adapterRegistry().getAdapter("tmd_ad");
        // Rows are added only when the entry under tmd_ad and its ad map are both non-null. Each
        // row is tagged with the ad's mType.
        if (adBase != null) {
            Map<String, TMDMahjongAdInterface> adMap = adBase.getAdMap();
            if (adMap != null) {
                for (Map.Entry<String, TMDMahjongAdInterface> adEntry : adMap.entrySet()) {
                    TMDMahjongAdInterface ad = adEntry.getValue();
                    DebugItem item = addItem("AdPlace=" + ad.mType + " mParamAd" + adEntry.getKey(), "", false, true);
                    item.type = ad.mType;
                }
            }
        }

        addItem("Click Share Image", "test", false, true);
    }

    /**
     * Builds a row, appends it and returns it so that callers can set extra fields such as type.
     * The null check on adapter covers any call made before the adapter field is set.
     */
    public final DebugItem addItem(String title, String value, boolean editable, boolean clickable) {
        DebugItem item = new DebugItem();
        item.title = title;
        item.value = value;
        item.editable = editable;
        item.clickable = clickable;
        this.items.add(item);
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

        return item;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the event is passed back up to the
        // parent view.
        return false;
    }
}
