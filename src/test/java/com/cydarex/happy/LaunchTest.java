/*
 * Robolectric tests that build BaseAppActivity and check what its launch sets up and how it passes
 * Android callbacks on to Unity and to registered modules. Each test starts from an emptied
 * adapter registry and permission queue, both reached through the static ServiceLocator, so a
 * module or request added by one test cannot reach the next. NotingModule turns each forwarded
 * callback into a string, so the lifecycle test can compare the whole call order in one assertion.
 * The permission test fills the queue directly and calls onRequestPermissionsResult by hand to see
 * which request it consumes.
 */
package com.cydarex.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.adapter.TMDMahjongAdapterBase;
import com.cydarex.happy.base.BaseAppActivity;
import com.cydarex.happy.base.BaseApplication;
import com.cydarex.happy.service.JniService;
import com.cydarex.jni.TMDMahjongJniBase;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import permission.PermissionLauncher;
import permission.PermissionRequest;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** A module that notes each call the activity hands it. */
    static final class NotingModule extends TMDMahjongAdapterBase {
        /**
         * Filled in call order; the lifecycle test compares it with one fixed list, so any extra,
         * missing or reordered callback fails it.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void initActivity() { calls.add("initActivity"); }
        /**
         * Both codes go into the entry, so the test sees that each reached the module: request 7
         * answered with RESULT_OK (-1) reads "result 7 -1".
         */
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode + " " + resultCode); }
        @Override public void onResume() { calls.add("resume"); }
        @Override public void onPause() { calls.add("pause"); }
        @Override public void onStop() { calls.add("stop"); }
        @Override public void onDestroy() { calls.add("destroy"); }
    }

    @Before
    public void setUp() {
        // Both collections are shared static state rather than per-activity state, so they are
        // emptied before every test.
        ServiceLocator.adapterRegistry().adapters.clear();
        ServiceLocator.permissionQueue().requests.clear();
    }

    @Test
    public void launchShowsUnityAndSetsTheDelegate() {
        // setup() drives create, start, postCreate, resume and visible, so every assertion below
        // sees a fully resumed activity.
        BaseAppActivity activity = Robolectric.buildActivity(BaseAppActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // The activity host must hold the application context, not the activity instance.
        assertSame(activity.getApplicationContext(), ServiceLocator.activityHost().appContext);
        View content = activity.findViewById(android.R.id.content);
        // The Unity player must be the first child of the content frame; the debug panel is
        // expected at index 1 after it.
        assertSame(activity.unityPlayer, ((android.view.ViewGroup) content).getChildAt(0));
        assertTrue(activity.unityPlayer.hasFocus());
        assertTrue(TMDMahjongJniBase.getDelegate() instanceof JniService);
        assertEquals("resumed", activity.unityPlayer.state);
        // Only the fullscreen bit is masked out, so other system UI flags may also be set without
        // failing the check.
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, flags & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Test
    public void lifecycleReachesUnityAndTheModules() {
        NotingModule module = new NotingModule();
        ServiceLocator.adapterRegistry().adapters.put("tmd_test", module);
        // The module is registered before setup so that initActivity, which runs during create,
        // already reaches it.
        ActivityController<BaseAppActivity> controller = Robolectric.buildActivity(BaseAppActivity.class).setup();
        UnityPlayer player = controller.get().unityPlayer;

        controller.pause();
        assertEquals("paused", player.state);
        controller.stop();
        assertEquals("stopped", player.state);
        controller.start();
        assertEquals("started", player.state);
        Intent forResult = new Intent("pick");
        // Request code 7 is recorded here so that receiveResult can answer it; -1 is RESULT_OK,
        // giving the entry "result 7 -1".
        controller.get().startActivityForResult(forResult, 7);
        shadowOf(controller.get()).receiveResult(forResult, -1, null);
        Intent intent = new Intent("open");
        // The new intent reaches the player but not the module, whose list gains no entry for it.
        controller.newIntent(intent);
        assertSame(intent, player.lastIntent);
        controller.destroy();
        assertEquals("destroyed", player.state);

        // The start after stop and the new intent leave no entry, and the result lands between
        // stop and destroy because that is when the test delivered it.
        assertEquals(List.of("initActivity", "resume", "pause", "stop", "result 7 -1", "destroy"), module.calls);
    }

    @Test
    public void permissionAnswerGoesToTheFirstQueuedRequest() {
        BaseAppActivity activity = Robolectric.buildActivity(BaseAppActivity.class).setup().get();
        List<Object> answers = new ArrayList<>();
        PermissionRequest first = new PermissionRequest();
        first.callback = answers::add;
        ServiceLocator.permissionQueue().requests.add(first);
        ServiceLocator.permissionQueue().requests.add(new PermissionRequest());

        // Request code 1 is not PermissionLauncher.REQUEST_CODE, so the answer is ignored and both
        // queued requests stay.
        activity.onRequestPermissionsResult(1, new String[] {"android.permission.CAMERA"}, new int[] {0});
        assertEquals(2, ServiceLocator.permissionQueue().requests.size());

        // With the launcher's code the head of the queue is removed and its callback gets a map
        // from each permission to whether its result was 0 (PERMISSION_GRANTED); -1 is
        // PERMISSION_DENIED, so VIBRATE maps to false.
        activity.onRequestPermissionsResult(PermissionLauncher.REQUEST_CODE,
                new String[] {"android.permission.CAMERA", "android.permission.VIBRATE"}, new int[] {0, -1});
        assertEquals(1, ServiceLocator.permissionQueue().requests.size());
        assertEquals(Map.of("android.permission.CAMERA", true, "android.permission.VIBRATE", false), answers.get(0));
    }
}
