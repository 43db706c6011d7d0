package com.cydarex.jni;

import app.dispatch.EventChannel;
import app.dispatch.EventDispatcher;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.util.TMDMahjongBundle;
import com.unity3d.player.UnityPlayer;

/**
 * The game's delegate behind the bridge: the bridge hands these calls to the one set by
 * {@link #setDelegate}. Each does nothing unless the game overrides it, except the namespace
 * forms of customMethod and customMethodByString, which go to the event bus as the bridge does
 * without a delegate.
 */
public class TMDMahjongJniBase {
    private static TMDMahjongJniBase delegate;

    /** When set, the bridge hands showAd calls to the delegate's showAD instead of the ad service. */
    public boolean IsShowAdCustomize;

    public static void setDelegate(TMDMahjongJniBase jniBase) {
        delegate = jniBase;
    }

    public static TMDMahjongJniBase getDelegate() {
        return delegate;
    }

    public void onEventCount(String eventName, TMDMahjongBundle params) {
    }

    public void InitSdk(int sdkType) {
    }

    public void toPay(int nProductID, int nType) {
    }

    public void showAD(int adType, String placement) {
    }

    public void showAD(int adType, String placement, int x, int y) {
    }

    public void UnitySendMessage(String objectName, String methodName, String message) {
        UnityPlayer.UnitySendMessage(objectName, methodName, message);
    }

    public String getLeaderBoardId(int type) {
        return "";
    }

    public void customMethod(String method, String param) {
    }

    public void customMethod(String namespace, String action, String value) {
        ServiceLocator.eventDispatcher().invoke(EventChannel.valueOf(namespace), action, value);
    }

    public String customMethodByString(String method, String param) {
        return "";
    }

    public String customMethodByString(String namespace, String action, String key) {
        EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
        EventChannel eventChannel = EventChannel.valueOf(namespace);
        if (dispatcher.isAvailable(eventChannel, action)) {
            dispatcher.execute(eventChannel, action);
        }
        return "";
    }
}
