/*
 * Static bridge that the game calls for ads, sharing, vibration, the clipboard, device queries and
 * sending data back to Unity. init stores the running activity, and the activity-dependent methods
 * need that call first. Ad calls look up an ad base at call time and do nothing, or return false,
 * when none exists. Results for Unity go out through UnitySendMessage to the object named by
 * UnityTarget.gameObject. Several entry points are empty or return fixed values.
 */
package com.cydarex.happy.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.device.DeviceUtil;

import compat.PermissionCompat;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.ad.base.TMDMahjongAdSimpleBase;
import com.cydarex.happy.base.BaseAppActivity;
import com.cydarex.jni.TMDMahjongJniBase;
import com.cydarex.util.TMDMahjongBundle;
import com.cydarex.util.debug.TMDMahjongDebug;
import com.unity3d.player.UnityPlayer;

import task.IndexedTask;

import unity.UnityTarget;

import config.Keys;

import display.ScreenUtil;

import permission.PermissionLauncher;
import permission.PermissionQueue;
import permission.PermissionRequest;

public class JniService extends TMDMahjongJniBase
{
    
    /**
     * Created eagerly. init makes it its own delegate.
     */
    private static final JniService instance = new JniService();
    public static boolean isDebug = false;
    private static BaseAppActivity appActivity;


    public JniService() {
        // Sets the inherited ad flag to false for every instance.
        IsShowAdCustomize = false;
    }
    /**
     * Each call replaces the stored activity, so the latest one is used.
     */
    public static void init(BaseAppActivity appActivity)
    {
        JniService.instance.setDelegate(JniService.instance);
        JniService.appActivity = appActivity;
    }
    public static String GetDeviceIdAS()
    {
        return "";
    }
    
    /**
     * The ad base is fetched from the ad service on every call. Nothing happens when it is absent.
     */
    public static void onLoadAd(int adId,String types)
    {
        final TMDMahjongAdSimpleBase adBase = ServiceLocator.adService().getAdBase();
        if(adBase != null)
        {
            adBase.onLoadAD(adId, types);
        }
    }

    public static boolean checkAd(int adId,String types){
        final TMDMahjongAdSimpleBase adBase = ServiceLocator.adService().getAdBase();
        if(adBase != null) {
            return adBase.checkAD(adId, types);
        }
        return false;
    }
    public static void showAd(int adId,String types, int score, int coin){

        // Unlike the other ad calls, this one looks the ad base up in the adapter registry under
        // "tmd_ad". Nothing happens when no such adapter is registered.
        final TMDMahjongAdSimpleBase adBase = ServiceLocator.adapterRegistry().getAdapter("tmd_ad");
        if(adBase != null)
            adBase.showAd(adId, types);
    }
    public static void closeAd(int adId){
        final TMDMahjongAdSimpleBase adBase = ServiceLocator.adService().getAdBase();
        if(adBase != null) {
            adBase.closeAd(adId);
        }
    }
    public static boolean isVisitor(){
        return true;
    }
    public static String getChannel()
    {
        // App info is loaded on the first call, so the channel is filled before it is returned.
        if (DeviceUtil.appInfo == null) {
            DeviceUtil.loadAppInfo();
        }
        return DeviceUtil.channel;
    }
    public static void onLogin(int sdkId)
    {
    }

    public static void toShare(String userId, String url, String title)
    {
        // The task is posted to the main thread from any calling thread. The share arguments are
        // not passed to it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new IndexedTask(2));
    }
    public static boolean joinQQGroup(String key)
    {
        Intent intent = new Intent();
        // The group key is appended as-is to a fixed QQ deep-link URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            appActivity.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Returns false when no app can handle the deep link or launching it fails.
            return false;
        }
    }
    public static void pushUserData(String jsonStr)
    {
        UnityPlayer.UnitySendMessage(UnityTarget.gameObject, Keys.pushUserDataMethod, jsonStr);
    }
    public static void vibrate(int milliseconds)
    {

        // Without the permission, this call never vibrates; it can only queue a permission
        // request.
        if (PermissionCompat.checkSelfPermission(appActivity, "android.permission.VIBRATE") != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, queue a request instead of vibrating
            if (appActivity.isFinishing()) {
                // A finishing activity queues nothing.
                return;
            }
            final PermissionQueue queue = ServiceLocator.permissionQueue();
            final String[] array = { "android.permission.VIBRATE" };
            final PermissionRequest request = new PermissionRequest();
            request.callback = null;
            queue.requests.add(request);
            // Only the first queued request launches the permission prompt. For example, an empty
            // queue grows to size 1 and launches, while a second call during the prompt makes size
            // 2 and returns.
            if (queue.requests.size() != 1) {
                return;
            }
            final PermissionLauncher launcher = queue.launcher;
            if (launcher != null) {
                launcher.launch(array);
            }
            return;
        }
        try {
            final Vibrator vibrator = (Vibrator) appActivity.getSystemService("vibrator");
            if (vibrator != null && vibrator.hasVibrator()) {
                // Any running vibration is cancelled first, so the new one-shot pattern replaces
                // it instead of overlapping.
                vibrator.cancel();
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
        catch (Exception e) {
            // Failures from the vibrator service are logged under "tmd_common" rather than thrown
            // back to the caller.
            TMDMahjongDebug.LogE("tmd_common", e);
        }
    }
    public static boolean isIphoneX(){
        // The result comes from ScreenUtil.hasNotch for the stored activity.
        return ScreenUtil.hasNotch(appActivity);
    }
    public static void initSdk(int sdkid)
    {

    }

    public static void PaymentReturnData(String jsItems)
    {
        // The payment JSON is forwarded to Unity unchanged.
        UnityPlayer.UnitySendMessage(UnityTarget.gameObject, Keys.paymentReturnMethod, jsItems);
    }

    public static void hideLogo()
    {

    }
    public static void buylyCatchException(String str)
    {

    }
    public static void exitGame(int i){

    }

    public static void setUserLevelAndroid(int level){

    }

    @Override
    public void toPay(int nProductID, int nType)
    {
    }

    @Override
    public void onEventCount(final String eventName, final TMDMahjongBundle params)
    {

    }

    /*
     * "CopyTextToClipboard": copies the data text to the clipboard.
     */
          
    @Override
    public void customMethod(final String method, final String param) {
        // Only this method name is handled. Any other is ignored.
        if (method.equals("CopyTextToClipboard")) {
            final BaseAppActivity baseAppActivity = JniService.appActivity;
            // Looper.prepare runs only when the thread has no looper, because preparing a second
            // one on the same thread throws.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            // Needs both BaseAppActivity.onCreate and init to have run. The manager is fetched
            // again on each copy and cached on the activity.
            baseAppActivity.clipboardManager = (ClipboardManager) BaseAppActivity.appContext.getSystemService("clipboard");
            final ClipData data = ClipData.newPlainText("data", param);
            baseAppActivity.clipboardManager.setPrimaryClip(data);
        }
    }
}
