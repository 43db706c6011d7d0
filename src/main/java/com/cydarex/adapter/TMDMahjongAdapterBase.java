package com.cydarex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.device.ActivityStack;

import com.alibaba.fastjson2.ServiceLocator;
import com.cydarex.util.debug.TMDMahjongDebug;

/**
 * Base of the app's modules. The activity hands each registered module its lifecycle.
 */
public abstract class TMDMahjongAdapterBase implements LibraryInfoProvider {
    /** The module's log tag and version, as logVersionName found them. */
    private String libName = getClass().getSimpleName();
    private String libVersionCode = "";
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        myHandleMessage(msg);
        return true;
    });

    /** Logs the module's version, read from its build's BuildConfig class when that is present. */
    public void logVersionName(String tag, String buildConfigClass) {
        libName = tag;
        try {
            libVersionCode = String.valueOf(Class.forName(buildConfigClass).getField("VERSION_NAME").get(null));
            TMDMahjongDebug.LogD(tag, "version ", libVersionCode);
        } catch (ReflectiveOperationException e) {
            TMDMahjongDebug.LogD(tag, "no version: ", buildConfigClass);
        }
    }

    @Override
    public String getLibName() {
        return libName;
    }

    @Override
    public String getLibVersionCode() {
        return libVersionCode;
    }

    /** The running activity; null while there is none. */
    public Activity getActivity() {
        return ServiceLocator.activityHost().getActivity();
    }

    /**
     * Sends message what to myHandleMessage on the main thread after delayMillis, with a data
     * Bundle taken from the shared pool (or a new one), which the module may put back.
     */
    public void sendMessage(int what, long delayMillis) {
        Bundle data;
        synchronized (ActivityStack.stack) {
            data = ActivityStack.stack.isEmpty() ? new Bundle() : (Bundle) ActivityStack.stack.pop();
        }
        Message msg = handler.obtainMessage(what);
        msg.setData(data);
        handler.sendMessageDelayed(msg, delayMillis);
    }

    /** Handles a message sent with sendMessage. */
    public void myHandleMessage(Message msg) {
    }

    /** Called once the activity is created. */
    public void initActivity() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
