/*
 * A WebView that holds an optional scroll-changed callback, with a getter and a setter for it. Its
 * onScrollChanged override runs the standard WebView handling first and then checks for that
 * callback.
 */
package com.cydarex.view.webView;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import webscroll.OnScrollChangedCallback;

public class TMDMahjongMyWebView extends WebView {
    /**
     * Stays null until setOnScrollChangedCallback is called, and onScrollChanged tests it for null
     * before using it.
     */
    public OnScrollChangedCallback onScrollChangedCallback;

    public TMDMahjongMyWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return onScrollChangedCallback;
    }

    @Override
    public final void onScrollChanged(int scrollX, final int scrollY, int oldScrollX, final int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScroll(scrollX - oldScrollX, scrollY - oldScrollY);
        }
    }

    public void setOnScrollChangedCallback(
            final OnScrollChangedCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }
}
