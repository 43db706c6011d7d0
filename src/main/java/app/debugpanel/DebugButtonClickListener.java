/*
 * Runs the action behind a debug row's button, chosen by the row's title: share an image, start a
 * purchase, query subscriptions, open the ad inspector, or toggle a configured ad. The adapter
 * passes the row position and its view holder. The position picks the DebugItem from
 * debugView.items, with its click counter, and the holder supplies the row's text fields and its
 * button.
 */
package app.debugpanel;

import android.app.Activity;
import android.view.View;

import billing.GooglePayManager;
import billing.PayManagerBase;

import callback.IndexedCallback;

import com.cydarex.activity.TMDMahjongActivityBase;
import com.cydarex.ad.data.TMDMahjongAdParam;
import com.cydarex.ad.data.TMDMahjongAdSceneParam;
import com.cydarex.view.debug.TMDMahjongDebugView;

import share.ShareManager;

import share.ShareParams;

import task.IndexedTask;

public final class DebugButtonClickListener implements View.OnClickListener {
    public final DebugItemAdapter adapter;
    public final int position;
    public final DebugItemViewHolder holder;

    public DebugButtonClickListener(DebugItemAdapter adapter, int position, DebugItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TMDMahjongDebugView debugView = adapter.debugView;
        DebugItem item = (DebugItem) debugView.items.get(position);
        if (item.title.equals("Click Share Image")) {
            ShareManager shareManager = com.alibaba.fastjson2.ServiceLocator.shareManager();
            Activity activity = (Activity) debugView.getContext();
            // The share callback is created only on the first click and is reused on later ones.
            if (shareManager.callback == null) {
                shareManager.callback = new IndexedCallback(shareManager, 20);
            }
            com.alibaba.fastjson2.ServiceLocator.uiThreadPoster().runOnUiThread(new IndexedTask(18, shareManager, ShareParams.DEFAULT));
        } else if (item.title.startsWith("Pay")) {
            PayManagerBase payManager = com.alibaba.fastjson2.ServiceLocator.adapterRegistry().getPayManager();
            // With no pay manager nothing happens; otherwise item.type is the purchase argument,
            // and the manager is cast to GooglePayManager.
            if (payManager != null) {
                ((GooglePayManager) payManager).purchase(item.type);
            }
        } else if (item.title.equals("testCheckOrder")) {
            PayManagerBase payManager = com.alibaba.fastjson2.ServiceLocator.adapterRegistry().getPayManager();
            if (payManager != null) {
                ((GooglePayManager) payManager).queryPurchases("subs");
            }
        } else if (item.title.startsWith("test")) {
            holder.valueEdit.getText().toString();
            TMDMahjongActivityBase activity = (TMDMahjongActivityBase) com.alibaba.fastjson2.ServiceLocator.activityHost().getActivity();
        } else if (item.title.startsWith("showAdInspector")) {
            if (com.alibaba.fastjson2.ServiceLocator.adService() != null
                    && com.alibaba.fastjson2.ServiceLocator.adService().getAdBase() != null) {
                com.alibaba.fastjson2.ServiceLocator.adService().getAdBase().showAdInspector();
            }
        } else if (item.title.startsWith("AdPlace=")) {
            // even click counts show the ad, odd ones close it
            int count = item.clickCount++;
            String place = holder.valueText.getText().toString();
            TMDMahjongAdSceneParam scene = com.alibaba.fastjson2.ServiceLocator.adService().getParamIdx(place);
            TMDMahjongAdParam adParam = new TMDMahjongAdParam();
            // When the place name in valueText has no scene parameter, an empty place id and the
            // row's own type are used instead.
            if (scene != null) {
                adParam.mCpPlaceId = scene.palaceId;
                adParam.mType = scene.adType;
            } else {
                adParam.mCpPlaceId = "";
                adParam.mType = item.type;
            }
            // Position and size are fixed at 10,200 and 85 by 85 for every ad shown from this
            // panel.
            adParam.mPosX = 10;
            adParam.mPosY = 200;
            adParam.mHeight = 85;
            adParam.mWidth = 85;
            if (count % 2 == 0) {
                com.alibaba.fastjson2.ServiceLocator.adService().showConfigAd(adParam);
                holder.queryButton.setText("remove");
            } else {
                holder.queryButton.setText("ok");
                com.alibaba.fastjson2.ServiceLocator.adService().closeConfigAd(adParam);
            }
        }
    }
}
