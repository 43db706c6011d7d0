/*
 * Hosts a UnityPlayer as the activity's entire content view and forwards lifecycle, memory,
 * configuration, focus, input and new-intent events to it. The player is created in onCreate, and
 * every later callback dereferences it, so they all assume onCreate completed. The activity also
 * receives Unity's own lifecycle callbacks: unloading moves the task to the background, and
 * quitting does nothing.
 */
package com.cydarex.happy.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.cydarex.activity.TMDMahjongActivityBase;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends TMDMahjongActivityBase implements IUnityPlayerLifecycleEvents
{
    /**
     * Created in onCreate. Every callback below uses it without a null check.
     */
    public UnityPlayer unityPlayer;

// Setup activity layout
    @Override public void onCreate (Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Reads the "unity" command-line extra and writes the same value back. The key is
        // therefore present on the intent even when it was absent, in which case it holds null.
        String cmdLine = getIntent().getStringExtra("unity");
        getIntent().putExtra("unity", cmdLine);

        // The activity serves both as the player's context and as its lifecycle-event listener.
        unityPlayer = new UnityPlayer(this, this);
        setContentView(unityPlayer);
        unityPlayer.requestFocus();
        renderView();
    }
    // Quit Unity
    @Override public void onDestroy ()
    {
        // The player is torn down before the activity's own destruction.
        unityPlayer.destroy();
        super.onDestroy();
    }

// Pause Unity
    @Override public void onPause()
    {
        super.onPause();
        // The activity pauses first, then the player; onResume below follows the same order.
        unityPlayer.onPause();
    }

// Resume Unity
    @Override public void onResume()
    {
        super.onResume();
        unityPlayer.onResume();
    }

// Low Memory Unity
    @Override public final void onLowMemory()
    {
        super.onLowMemory();
        unityPlayer.lowMemory();
    }

// Trim Memory Unity
    @Override public final void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the running-critical level makes Unity release memory. Other levels reach only the
        // base class.
        if (level == TMDMahjongActivityBase.TRIM_MEMORY_RUNNING_CRITICAL)
        {
            unityPlayer.lowMemory();
        }
    }

// Pass configuration changes to Unity.
    @Override public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        unityPlayer.configurationChanged(newConfig);
    }

// Notify Unity of the focus change.
    @Override public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        unityPlayer.windowFocusChanged(hasFocus);
    }

// Inject multiple-key events straight into Unity.
    @Override public final boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE events are injected straight into the player. All other key events
        // take normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return unityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

// Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public final boolean onKeyUp(int keyCode, KeyEvent event)     { return unityPlayer.onKeyUp(keyCode, event); }
    @Override public final boolean onKeyDown(int keyCode, KeyEvent event)   { return unityPlayer.onKeyDown(keyCode, event); }
    @Override public final boolean onTouchEvent(MotionEvent event)          { return unityPlayer.onTouchEvent(event); }
    @Override public final boolean onGenericMotionEvent(MotionEvent event)  { return unityPlayer.onGenericMotionEvent(event); }

    @Override public final void onUnityPlayerUnloaded() {
        // Passing true moves the whole task to the background, whichever activity is at its root.
        moveTaskToBack(true);
    }
    @Override public final void onUnityPlayerQuitted() {

    }

    @Override
    public final void onNewIntent(Intent intent)
    {
        // Keep the latest intent available to Unity.
        super.onNewIntent(intent);
        setIntent(intent);
        // The player also receives the new intent directly.
        unityPlayer.newIntent(intent);
    }
    @Override
    public final void onStart() {
        super.onStart();
        // onStart and onStop call the base class before the player.
        unityPlayer.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
        unityPlayer.onStop();
    }
}
