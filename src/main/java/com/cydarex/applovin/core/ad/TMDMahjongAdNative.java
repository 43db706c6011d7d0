/*
 * Adds one hidden, wrap-content container over the activity on the first load and leaves the
 * loading itself to NativeAdOwner. A show with a param posts a layout step to MAIN, then goes on
 * to the place-id show without waiting for that step. A plain show and a close each post a
 * visibility task, with different modes.
 */
package com.cydarex.applovin.core.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.listeners.NativeAdOwner;
import app.ads.listeners.NativeAdVisibilityTask;

import com.cydarex.ad.data.TMDMahjongAdParam;

/**
 * A native slot: its view goes into a container over the screen, placed where the game asks.
 */
public class TMDMahjongAdNative extends NativeAdOwner {
    public FrameLayout container;

    @Override
    protected void load(Activity activity) {
        if (container == null) {
            container = new FrameLayout(activity);
            container.setVisibility(View.GONE);
            activity.addContentView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Runs after the container exists, so the owner's load always has it.
        super.load(activity);
    }

    /** Places the container at the param's position and size (0 for the ad's own size), then shows. */
    @Override
    public void showAd(TMDMahjongAdParam param) {
        MAIN.post(() -> {
            if (container != null) {
                // A width or height of 0 or less falls back to WRAP_CONTENT; mWidth 0 with mHeight
                // 300 gives a box that wraps its width and is 300 px tall.
                FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
                        param.mWidth > 0 ? param.mWidth : ViewGroup.LayoutParams.WRAP_CONTENT,
                        param.mHeight > 0 ? param.mHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
                // The margins set the container's top-left corner at (mPosX, mPosY) inside the
                // content frame.
                layout.leftMargin = param.mPosX;
                layout.topMargin = param.mPosY;
                container.setLayoutParams(layout);
                new NativeAdVisibilityTask(this, 1).run();
            }
        });
        showAd(param.mCpPlaceId);
    }

    @Override
    public void showAd() {
        // The base is told of the show before the visibility change is posted.
        onAdShow();
        MAIN.post(new NativeAdVisibilityTask(this, 2));
    }

    @Override
    public void closeAd() {
        mShowStatus = null;
        MAIN.post(new NativeAdVisibilityTask(this, 0));
    }
}
