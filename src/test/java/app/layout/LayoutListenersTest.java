/*
 * Robolectric tests for one-shot draw listeners, an optional-value holder and a bundle wrapper.
 * setUp builds a resumed activity and keeps its decor view, which draw and frame then drive
 * through draw dispatch, invalidation, layout requests and main looper idling. Every ActionTask
 * made by task appends its name to the shared ran list, so the tests check which actions ran and
 * in what order.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import app.task.ActionTask;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutListenersTest {
    /**
     * Names of actions in the order they ran. Each test starts with an empty list because JUnit
     * makes a new test instance per method.
     */
    private final List<String> ran = new ArrayList<>();
    private View decorView;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its window and decor
        // view exist before any listener is registered on them.
        decorView = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();
    }

    /**
     * The task appends its name to ran when it runs, so one list records both that a task ran and
     * its place in the order.
     */
    private ActionTask task(String name) {
        return new ActionTask(() -> ran.add(name));
    }

    private void draw() {
        // Robolectric has no surface to draw on, so the frame's draw pass is dispatched here.
        decorView.getViewTreeObserver().dispatchOnDraw();
        // The frame afterwards lets anything posted to the main looper during the draw run before
        // the test reads ran.
        frame();
    }

    /**
     * Invalidating, requesting layout and idling the main looper runs a traversal, and the
     * pre-draw test relies on this alone to fire its listener.
     */
    private void frame() {
        decorView.invalidate();
        decorView.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onceDrawListenerRunsItsActionOnceAfterTheFirstDraw() {
        // Registration alone must run nothing; the list is still empty right after it.
        OnceDrawListener.registerForNextDraw(decorView, task("drawn"));
        assertEquals(List.of(), ran);

        // A second draw shows the action is not repeated: after it, ran still holds a single
        // entry.
        draw();
        draw();

        assertEquals(List.of("drawn"), ran);
    }

    @Test
    public void preDrawListenerRunsFrontThenPostOnceAndRemovesItself() {
        // The post task is passed before the front task, yet the assertion expects front to run
        // first.
        PreDrawListener.registerForNextDraw(decorView, task("post"), task("front"));

        // A second frame checks that the listener removed itself, since neither task may run
        // again.
        frame();
        frame();

        assertEquals(List.of("front", "post"), ran);
    }

    @Test
    public void optionalValueHoldsAValueOrNothing() {
        OptionalValue present = new OptionalValue("x");
        assertTrue(present.isPresent());
        assertEquals("x", present.get());

        OptionalValue empty = new OptionalValue();
        assertFalse(empty.isPresent());
        assertThrows(NoSuchElementException.class, empty::get);

        // A null value is refused at construction with NullPointerException rather than producing
        // an empty holder.
        assertThrows(NullPointerException.class, () -> new OptionalValue(null));
    }

    @Test
    public void bundleWrapperKeepsACopy() {
        Bundle bundle = new Bundle();
        bundle.putInt("level", 3);
        // Changes made to the source bundle after wrapping must not show through the wrapper's
        // bundle field.
        BundleWrapper wrapper = new BundleWrapper(bundle);
        bundle.putInt("level", 4);
        bundle.putString("extra", "x");

        // level still reads 3 and extra is absent, so the wrapper holds its own copy taken at
        // construction.
        assertEquals(3, wrapper.bundle.getInt("level"));
        assertFalse(wrapper.bundle.containsKey("extra"));
    }
}
