/*
 * Stand-in for the Unity engine's UnityPlayer (the engine jar is not on Maven). It is a plain
 * view that draws nothing; it keeps the lifecycle state the host activity hands it and every
 * UnitySendMessage, so the start and the tests can see what the game's scripts would receive.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Every message sent to the game's scripts, as "gameObject.method(message)", oldest first. */
    public static final List<String> sentMessages = new ArrayList<>();

    public final IUnityPlayerLifecycleEvents lifecycleEvents;
    /** The last lifecycle call: "created", "started", "resumed", "paused", "stopped" or "destroyed". */
    public String state = "created";
    public Intent lastIntent;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public static synchronized void UnitySendMessage(String gameObject, String method, String message) {
        sentMessages.add(gameObject + "." + method + "(" + message + ")");
    }

    public void onStart() {
        state = "started";
    }

    public void onResume() {
        state = "resumed";
    }

    public void onPause() {
        state = "paused";
    }

    public void onStop() {
        state = "stopped";
    }

    public void destroy() {
        state = "destroyed";
    }

    public void lowMemory() {
    }

    public void configurationChanged(Configuration configuration) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void newIntent(Intent intent) {
        lastIntent = intent;
    }

    public boolean injectEvent(KeyEvent event) {
        return true;
    }
}
