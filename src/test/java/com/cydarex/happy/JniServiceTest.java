/*
 * Robolectric tests for the JniService bridge between the game and Android. Game-bound data
 * arrives as Unity messages of the form "JniService.Method(arg)". Vibration either runs at once or
 * queues a permission request, and other cases cover the QQ group link, channel and notch checks,
 * the clipboard custom method and forwarding ad calls to the registered ad adapter. setUp clears
 * the adapter registry, the permission queue, cached app info and sent messages, then builds a
 * fresh activity.
 */
package com.cydarex.happy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Insets;
import android.os.Vibrator;
import android.view.DisplayCutout;

import app.device.DeviceUtil;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.ad.base.TMDMahjongAdSimpleBase;
import com.cydarex.happy.base.BaseAppActivity;
import com.cydarex.happy.service.JniService;
import com.cydarex.jni.TMDMahjongJniBase;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class JniServiceTest {
    private BaseAppActivity activity;

    @Before
    public void setUp() {
        // The registry and the queue are shared through ServiceLocator, so they are emptied before
        // each test.
        ServiceLocator.adapterRegistry().adapters.clear();
        ServiceLocator.permissionQueue().requests.clear();
        DeviceUtil.appInfo = null;
        UnityPlayer.sentMessages.clear();
        activity = Robolectric.buildActivity(BaseAppActivity.class).setup().get();
    }

    @Test
    public void userDataAndPaymentsReachTheGame() {
        JniService.pushUserData("{\"coins\":5}");
        // "3#1" is passed through unchanged as the payment message argument.
        JniService.PaymentReturnData("3#1");

        assertEquals(List.of("JniService.PushUserData({\"coins\":5})", "JniService.PaymentReturnData(3#1)"),
                UnityPlayer.sentMessages);
    }

    @Test
    public void vibrateWithThePermissionVibratesOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.VIBRATE");

        // With the permission granted it vibrates for the requested 200 ms and asks for nothing.
        JniService.vibrate(200);

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void vibrateWithoutThePermissionQueuesOneRequest() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.VIBRATE");

        JniService.vibrate(200);
        // Two calls without the permission raise one system request but queue two entries.
        JniService.vibrate(300);

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {"android.permission.VIBRATE"}, asked.requestedPermissions);
        assertEquals(2, ServiceLocator.permissionQueue().requests.size());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());

        // Result 0 is PackageManager.PERMISSION_GRANTED, and handling it removes one queued entry,
        // leaving 1.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        assertEquals(1, ServiceLocator.permissionQueue().requests.size());
    }

    @Test
    public void joinQQGroupTellsWhetherAnAppTookTheLink() {
        // Unresolvable starts now fail, so with no app for the link joinQQGroup returns false.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(JniService.joinQQGroup("k1"));

        Intent link = new Intent();
        // The link carries the key k1 inside its encoded url parameter.
        link.setData(android.net.Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3Dk1"));
        ResolveInfo qq = new ResolveInfo();
        qq.activityInfo = new android.content.pm.ActivityInfo();
        qq.activityInfo.packageName = "com.tencent.mobileqq";
        qq.activityInfo.name = "JumpActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(link, qq);

        // Once an app resolves exactly this link, the call returns true and starts an intent with
        // that URI.
        assertTrue(JniService.joinQQGroup("k1"));
        assertEquals(link.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void channelAndNotch() {
        assertEquals("google", JniService.getChannel());
        // No cutout, so false; a cutout with an 80 px top inset makes it true.
        assertFalse(JniService.isIphoneX());

        shadowOf(activity.getWindowManager().getDefaultDisplay())
                .setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, null, null, null));
        assertTrue(JniService.isIphoneX());
    }

    @Test
    public void copyTextToClipboard() {
        TMDMahjongJniBase.getDelegate().customMethod("CopyTextToClipboard", "abc");
        // Only CopyTextToClipboard touches the clipboard, so "abc" is still there after "Other".
        TMDMahjongJniBase.getDelegate().customMethod("Other", "xyz");

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void adCallsGoToTheAdModule() {
        // With no tmd_ad adapter registered, the check is false and the show call does nothing.
        assertFalse(JniService.checkAd(4, "p"));
        JniService.showAd(4, "p", 1, 2);

        List<String> calls = new ArrayList<>();
        ServiceLocator.adapterRegistry().adapters.put("tmd_ad", new TMDMahjongAdSimpleBase() {
            @Override public void onLoadAD(int mType, String place) { calls.add("load " + mType + place); }
            @Override public boolean checkAD(int mType, String place) { calls.add("check " + mType + place); return true; }
            @Override public void showAd(int mType, String place) { calls.add("show " + mType + place); }
            @Override public void closeAd(int mType) { calls.add("close " + mType); }
        });
        JniService.onLoadAd(4, "p");
        assertTrue(JniService.checkAd(4, "p"));
        // The x and y arguments are not passed on; the adapter's showAd gets only type and place.
        JniService.showAd(4, "p", 1, 2);
        JniService.closeAd(4);

        // Each call reaches the adapter once, in order, with type and place.
        assertEquals(List.of("load 4p", "check 4p", "show 4p", "close 4"), calls);
    }
}
