/*
 * Drives the game's share flow under Robolectric. JniService.toShare makes the running
 * BaseAppActivity start an image picker for a result and sets the activity host's outsidePageOpen
 * flag. The test then feeds a result back through the shadow activity. A picked image must come
 * out as an ACTION_SEND of that image inside a chooser titled "Share Image", while a cancelled
 * pick must only clear the flag.
 */
package share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.happy.base.BaseAppActivity;
import com.cydarex.happy.service.JniService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** The game's share: the image picker opens over the game, and the picked image goes to the share sheet. */
    @Test
    public void toShareSharesThePickedImageThroughTheSystem() {
        BaseAppActivity activity = Robolectric.buildActivity(BaseAppActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        JniService.toShare("user", "https://example.com", "title");
        // Work that toShare leaves on the main looper runs only when the looper is idled, so the
        // picker is read after this.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(ShareManager.REQUEST_PICK_IMAGE, pick.requestCode);
        // The flag stays set while the picker covers the game and is expected to be cleared once
        // the result comes back.
        assertTrue(ServiceLocator.activityHost().outsidePageOpen);

        ResolveInfo sheet = new ResolveInfo();
        sheet.activityInfo = new ActivityInfo();
        sheet.activityInfo.packageName = "android";
        sheet.activityInfo.name = "ChooserActivity";
        // A chooser target is registered so that an ACTION_CHOOSER intent resolves to an activity
        // in the shadow package manager.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), sheet);
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The result is delivered for the picker's intent, with RESULT_OK and the image URI as the
        // data, just as the picker would return it.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertFalse(ServiceLocator.activityHost().outsidePageOpen);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The share intent travels inside the chooser as EXTRA_INTENT and is read back with the
        // typed getParcelableExtra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertEquals("image/*", send.getType());
    }

    @Test
    public void aCancelledPickSharesNothing() {
        BaseAppActivity activity = Robolectric.buildActivity(BaseAppActivity.class).setup().get();
        JniService.toShare("user", "https://example.com", "title");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();

        // A cancelled pick comes back with no data intent at all.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertFalse(ServiceLocator.activityHost().outsidePageOpen);
        // The picker is still the last activity started: no share sheet followed.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
