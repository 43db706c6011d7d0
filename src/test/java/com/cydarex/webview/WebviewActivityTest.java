/*
 * Robolectric tests for the in-app web page activity as the bridge opens it. open runs a
 * BridgeUiTask of kind 1 against the activity host, collects the intent it started from the
 * application, optionally adds a closeMode extra and builds the activity from that intent. The
 * tests check the web view's settings, which of the close and back buttons each mode shows, how
 * each one leaves the page and whether the outside-page flag is cleared, and the scroll callback's
 * deltas.
 */
package com.cydarex.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.view.webView.TMDMahjongMyWebView;
import com.monetization.ads.mediation.banner.BridgeUiTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    /** Opens the url as the bridge does (BridgeUiTask kind 1), then starts the activity it asked for. */
    private static TMDMahjongWebviewActivity open(String url, Integer closeMode) {
        // With no activity in the host, the started intent is found on the application's shadow,
        // which is where the next line reads it.
        ServiceLocator.activityHost().activity = null;
        new BridgeUiTask(ServiceLocator.activityHost(), url, "privacy", 1).run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (closeMode != null) {
            // The extra is added after the task has run, so a test can pick the mode; without it
            // the page opens in close mode.
            intent.putExtra("closeMode", closeMode);
        }
        return Robolectric.buildActivity(TMDMahjongWebviewActivity.class, intent).setup().get();
    }

    @Test
    public void theBridgeOpensThePageWithScriptsAndStorageOnAndCloseLeavesAtOnce() {
        TMDMahjongWebviewActivity activity = open("https://example.com/privacy", null);
        // The host marks an outside page as open once the page starts; leaving it clears the flag
        // again.
        assertTrue(ServiceLocator.activityHost().outsidePageOpen);

        assertTrue(activity.webView instanceof TMDMahjongMyWebView);
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("https://example.com/privacy", web.getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(activity.webView.getSettings().getDomStorageEnabled());
        assertTrue(activity.closeView.getBackground() instanceof GradientDrawable);
        assertEquals(View.VISIBLE, activity.closeViewButton.getVisibility());
        assertEquals(View.GONE, activity.backButton.getVisibility());
        assertEquals("Close", activity.closeViewButton.getText().toString());

        web.pushEntryToHistory("https://example.com/privacy");
        web.pushEntryToHistory("https://example.com/terms");
        activity.closeViewButton.performClick();
        // Close mode finishes at once even with two history entries and never steps back.
        assertEquals(0, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
        assertFalse(ServiceLocator.activityHost().outsidePageOpen);
    }

    @Test
    public void backModeWalksTheHistoryFirstThenLeaves() {
        TMDMahjongWebviewActivity activity = open("https://example.com/a", 1);
        assertEquals(View.VISIBLE, activity.backButton.getVisibility());
        assertEquals(View.GONE, activity.closeViewButton.getVisibility());
        assertEquals("Back", activity.backButton.getText().toString());
        ShadowWebView web = shadowOf(activity.webView);
        web.pushEntryToHistory("https://example.com/a");
        web.pushEntryToHistory("https://example.com/b");

        // In back mode the first click steps back one entry; the second, with nothing left behind,
        // finishes the activity.
        activity.backButton.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(ServiceLocator.activityHost().outsidePageOpen);
    }

    @Test
    public void aSetCallbackHearsEachScroll() {
        TMDMahjongMyWebView webView = (TMDMahjongMyWebView) open("https://example.com/a", null).webView;
        List<String> scrolls = new ArrayList<>();
        webView.setOnScrollChangedCallback((dx, dy) -> scrolls.add(dx + "," + dy));

        // The callback gets the change from the previous position: (0,0) to (0,30) gives "0,30",
        // then (0,30) to (5,10) gives "5,-20".
        webView.scrollTo(0, 30);
        webView.scrollTo(5, 10);
        assertEquals(List.of("0,30", "5,-20"), scrolls);
    }
}
