/*
 * Covers three roles of the menu transition handler. As a readiness gate it blocks waiters until
 * it is marked ready, once per cycle. It computes enter and exit states from a menu config and the
 * view's current alpha and translation. As a menu callback it reports opened and closed panels and
 * hides the overflow popup on close.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import animation.Direction;
import animation.Edge;
import animation.EventConfig;
import animation.EventType;
import animation.MenuConfig;
import animation.Setting;
import animation.TransitionSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import transition.TransitionState;

@RunWith(RobolectricTestRunner.class)
public class MenuTransitionHandlerTest {

    @Test
    public void readinessGateWakesWaitersOncePerCycle() throws InterruptedException {
        MenuTransitionHandler gate = new MenuTransitionHandler(5);
        CountDownLatch woke = new CountDownLatch(1);
        // The waiter blocks until the gate is marked ready.
        Thread waiter = new Thread(() -> {
            gate.awaitReadyUninterruptibly();
            woke.countDown();
        });
        waiter.start();
        // 50 ms without waking shows the wait really blocks.
        assertFalse(woke.await(50, TimeUnit.MILLISECONDS));
        assertTrue(gate.tryMarkReady());
        // A second mark in the same cycle fails.
        assertFalse(gate.tryMarkReady());
        assertTrue(woke.await(5, TimeUnit.SECONDS));
        // reset starts a new cycle, so marking works again.
        gate.reset();
        assertFalse(gate.isReady());
        assertTrue(gate.tryMarkReady());
    }

    @Test
    public void enterAndExitStatesFollowTheConfig() {
        TransitionSpec spec = new TransitionSpec(3f, 4f, 1f, 2f, 5f, 6f, 10f, 20f,
            null, new Setting<>(Direction.Start), new Setting<>(Direction.Down), null);
        Map<EventType, EventConfig> events = new HashMap<>();
        events.put(EventType.Open, new EventConfig(2, Edge.Top));
        events.put(EventType.Close, new EventConfig(2, Edge.Left));
        MenuTransitionHandler handler = new MenuTransitionHandler(new MenuConfig(spec, new Setting<>(null), events), false);
        View view = new View(RuntimeEnvironment.getApplication());
        view.setAlpha(0.5f);
        view.setTranslationX(7f);

        // Open enters at alpha 1 with offsets 3 and 4, ignoring the view's own alpha and
        // translation.
        assertEquals(new TransitionState(1f, 3f, 4f), handler.getEnterState(view, EventType.Open));
        // Enters from the right, the opposite of the configured left edge.
        assertEquals(new TransitionState(0.5f, -12f, 0f), handler.getEnterState(view, EventType.Close));
        // Exit states keep the view's alpha 0.5 and translation 7, and Open adds a vertical offset
        // of -25.
        assertEquals(new TransitionState(0.5f, 7f, -25f), handler.getExitState(view, EventType.Open));
        assertEquals(new TransitionState(0.5f, 7f, 0f), handler.getExitState(view, EventType.Close));
        // Changing the map after construction changes the exit, so the handler reads the config on
        // each call.
        events.put(EventType.Open, new EventConfig(1, Edge.Top));
        assertEquals(new TransitionState(0f, 7f, 0f), handler.getExitState(view, EventType.Open));
    }

    @Test
    public void menuCallbackReportsOpenedAndClosedPanels() {
        List<Object> calls = new ArrayList<>();
        MenuTarget.Callback callback = new MenuTarget.Callback() {
            @Override
            public void onMenuOpened(int featureId, MenuBuilder menu) {
                calls.addAll(Arrays.asList("opened", featureId, menu));
            }

            @Override
            public void onPanelClosed(int featureId, MenuBuilder menu) {
                calls.addAll(Arrays.asList("closed", featureId, menu));
            }
        };
        MenuTarget.Popup popup = new MenuTarget.Popup();
        popup.showing = true;
        MenuTarget.OverflowPresenter presenter = new MenuTarget.OverflowPresenter(new MenuTarget.OverflowPopup(popup));
        presenter.overflowShown = true;
        MenuTarget target = new MenuTarget(callback,
            new MenuTarget.Toolbar(new MenuTarget.MenuHolder(new MenuTarget.ActionMenuView(presenter))));
        MenuTransitionHandler handler = new MenuTransitionHandler(target, 0);
        MenuBuilder menu = new MenuBuilder();

        // Opening reports feature 108 and returns true.
        assertTrue(handler.onMenuOpened(menu));
        // Closing reports 108 too, hides the overflow presenter and popup, and leaves the handler
        // not ready.
        handler.onCloseMenu(menu, true);
        assertEquals(Arrays.asList("opened", 108, menu, "closed", 108, menu), calls);
        assertFalse(presenter.overflowShown);
        assertFalse(popup.showing);
        assertFalse(handler.ready);
    }
}
