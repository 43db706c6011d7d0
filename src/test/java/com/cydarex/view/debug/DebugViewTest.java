/*
 * Robolectric tests for the debug panel that the game's activity lays over the Unity player when
 * the application is debuggable. startDebugBuild sets the debuggable flag, waits on the thread
 * pool, builds the activity and drains the looper, then takes the panel as the content frame's
 * second child. Rows are reached by title: titles reads the panel's items, row binds the matching
 * item through the panel's adapter, and tap clicks the row's query button and drains the looper,
 * so the work it starts has finished before the assertions.
 */
package com.cydarex.view.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.debugpanel.DebugItem;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.applovin.core.TMDMahjongApplovinMaxMgr;
import com.cydarex.applovin.core.ad.TMDMahjongAdBanner;
import com.cydarex.happy.base.BaseAppActivity;
import com.cydarex.pool.thread.TMDMahjongThreadPool;
import com.unity3d.player.UnityPlayer;

import daily.mahjong.solitaire.match.games.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugViewTest {
    private BaseAppActivity activity;
    private TMDMahjongDebugView panel;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the game's activity in a debug build and takes the panel laid over it. */
    private void startDebugBuild() throws Exception {
        // The flag has to be set before the activity is built; without it no panel appears, as
        // aReleaseBuildShowsNoPanel checks.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        TMDMahjongThreadPool.Submit("test", () -> { }).get();
        activity = Robolectric.buildActivity(BaseAppActivity.class).setup().get();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Index 0 holds the Unity player, so the panel is expected at index 1.
        panel = (TMDMahjongDebugView) content.getChildAt(1);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Object item : panel.items) {
            titles.add(((DebugItem) item).title);
        }
        return titles;
    }

    /** The row of the item titled title, as the list binds it. */
    private View row(String title) {
        // The title's index in items is used as the row position, so only the first item with a
        // given title can be reached.
        return panel.adapter.getView(titles().indexOf(title), null, panel.listView);
    }

    private Button tap(View row) {
        Button button = row.findViewById(R.id.queryButton);
        button.performClick();
        idle();
        return button;
    }

    @Test
    public void aReleaseBuildShowsNoPanel() {
        activity = Robolectric.buildActivity(BaseAppActivity.class).setup().get();
        // Without the debuggable flag the content frame holds only the Unity player.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void thePanelListsTheAppModulesProductsAdPlacesAndShareAndCloses() throws Exception {
        startDebugBuild();
        List<String> titles = titles();
        // Two fixed info items come first; module names, product ids, pay test actions and ad
        // placements follow, and the share item is always last.
        assertEquals(List.of("App Version", "gaid"), titles.subList(0, 2));
        assertEquals("1.0.0", ((DebugItem) panel.items.get(0)).value);
        assertTrue(titles.containsAll(List.of("tmd_max", "tmd_google_pay", "tmd_google_play_core", "tmd_singular",
                "Pay1", "Pay2", "Pay3", "testCheckOrder", "testOrder", "showAdInspector",
                "AdPlace=HomeBanner", "AdPlace=LevelEnd", "AdPlace=DoubleCoins", "AdPlace=3 mParamAdlib_int_unit_Id")));
        assertEquals("Click Share Image", titles.get(titles.size() - 1));

        View info = row("App Version");
        assertEquals("1.0.0", ((TextView) info.findViewById(R.id.valueTextView)).getText().toString());
        // Info rows hide the query button, while action rows such as Pay2 show it, with the
        // product id, "remove_ads" for Pay2, as the value.
        assertEquals(View.GONE, info.findViewById(R.id.queryButton).getVisibility());
        View pay = row("Pay2");
        assertEquals("remove_ads", ((TextView) pay.findViewById(R.id.valueTextView)).getText().toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.queryButton).getVisibility());
        // A focusable child would take clicks away from the list, so the row itself must hold
        // none.
        assertFalse(pay.hasExplicitFocusable());
        View order = row("testOrder");
        // testOrder takes typed input, so its edit field is shown in place of the value text.
        assertEquals(View.VISIBLE, order.findViewById(R.id.editTextValue).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.valueTextView).getVisibility());

        // A plain item click toasts the title after "Click", written with a full-width colon.
        panel.listView.performItemClick(info, 0, 0);
        assertEquals("Click：App Version", ShadowToast.getTextOfLatestToast());

        panel.closeButton.performClick();
        // Closing detaches the panel from the content frame.
        assertNull(panel.getParent());
    }

    @Test
    public void theRowButtonsBuyShowTheInspectorToggleAnAdAndShare() throws Exception {
        startDebugBuild();
        UnityPlayer.sentMessages.clear();
        // tap drains the looper after each click, so both purchase flows have answered Unity
        // before the check below.
        tap(row("Pay3"));
        tap(row("testCheckOrder"));
        // The store stand-in sells nothing: the purchase ends cancelled, and no subscription is owned.
        assertEquals(List.of("JniService.PaymentReturnData(3#2)"), UnityPlayer.sentMessages);

        tap(row("showAdInspector"));
        assertEquals("Mediation Debugger", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // The banner object whose container the HomeBanner row shows and hides.
        TMDMahjongAdBanner banner = (TMDMahjongAdBanner) TMDMahjongApplovinMaxMgr.getInstance().getAdObj(2, 1);
        View place = row("AdPlace=HomeBanner");
        // Each tap toggles the placement: the first shows the banner and relabels the button
        // "remove", the second hides it and sets "ok".
        assertEquals("remove", tap(place).getText().toString());
        assertEquals(View.VISIBLE, banner.bannerContainer.getVisibility());
        assertEquals("ok", tap(place).getText().toString());
        assertEquals(View.GONE, banner.bannerContainer.getVisibility());

        tap(row("Click Share Image"));
        // Share starts a content picker for a result, marks an outside page as open and leaves a
        // callback waiting in the share manager.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertTrue(ServiceLocator.activityHost().outsidePageOpen);
        assertNotNull(ServiceLocator.shareManager().callback);
    }
}
