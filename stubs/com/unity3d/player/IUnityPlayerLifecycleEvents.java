/*
 * Stand-in for the Unity engine's IUnityPlayerLifecycleEvents (the engine jar is not on Maven):
 * the callbacks the player makes to its host activity.
 */
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
