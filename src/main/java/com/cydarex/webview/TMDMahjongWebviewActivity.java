/*
 * Shows a URL from the launching intent in a WebView that has JavaScript and DOM storage turned
 * on, an ActivityWebViewClient and a download listener. onCreate reads three intent extras: url,
 * closeMode and webCallBack. The closeMode extra decides which of the two close buttons is shown.
 * A back press first steps back through the WebView history and leaves the activity only when no
 * earlier page is left, and at that point it sets ServiceLocator.activityHost().outsidePageOpen to false.
 */
package com.cydarex.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.alibaba.fastjson2.ServiceLocator;

import common.IntentExtras;

import daily.mahjong.solitaire.match.games.R;

import support.WebCallBackHandler;

import webactions.WebButtonClickListener;
import webactions.WebDownloadListener;

import webclient.ActivityWebViewClient;

public class TMDMahjongWebviewActivity extends Activity {
    /**
     * The closeMode used when the extra is absent. Any value other than 1, this one included,
     * shows the close button instead of the back button.
     */
    public static final int DEFAULT_MODE = 0;


    public WebView webView;
    public View closeView;
    public Button closeViewButton;
    public Button backButton;

    // Lets the button listeners run the default back handling of the activity.
    public static void callSuperOnBackPressed(TMDMahjongWebviewActivity activity) {
        activity.superOnBackPressed();
        ServiceLocator.activityHost().outsidePageOpen = false;
    }

    @Override
    public final void onBackPressed() {
        if (this.webView == null) {
            super.onBackPressed();
            ServiceLocator.activityHost().outsidePageOpen = false;
        } else if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
            ServiceLocator.activityHost().outsidePageOpen = false;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_webview);

        this.webView = findViewById(R.id.webview);
        this.webView.setWebViewClient(new ActivityWebViewClient(this, 1));
        this.webView.setDownloadListener(new WebDownloadListener(this));

        Intent intent = this.getIntent();
        // From API 33 the untyped getSerializableExtra is deprecated, so newer devices read the
        // callback through IntentExtras and older ones read the webCallBack extra directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            WebCallBackHandler.handle(IntentExtras.getWebCallBack(intent));
        } else {
            WebCallBackHandler.handle(intent.getSerializableExtra("webCallBack"));
        }

        this.closeView = this.findViewById(R.id.close_view);
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadius(getResources().getDimension(R.dimen.close_view_corner_radius));
        shapeDrawable.setColor(-1728053248);
        this.closeView.setBackground(shapeDrawable);
        this.closeViewButton = this.findViewById(R.id.close_view_btn);
        this.backButton = this.findViewById(R.id.back_btn);

        int mode = intent.getIntExtra("closeMode", DEFAULT_MODE);
        // Mode 1 shows only backButton, with listener index 0. Every other mode shows only
        // closeViewButton, with index 1.
        if (mode == 1) {
            this.backButton.setOnClickListener(new WebButtonClickListener(this, 0));
            this.backButton.setVisibility(View.VISIBLE);
            this.closeViewButton.setVisibility(View.GONE);
        } else {
            this.closeViewButton.setOnClickListener(new WebButtonClickListener(this, 1));
            this.backButton.setVisibility(View.GONE);
            this.closeViewButton.setVisibility(View.VISIBLE);
        }

        // The settings are applied before loadUrl, so the first page already runs with JavaScript
        // and DOM storage enabled.
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        String url = intent.getStringExtra("url");
        this.webView.loadUrl(url);
    }

    /**
     * Gives the static helper a way to reach Activity.onBackPressed directly. This skips the
     * history check in the override; the helper clears ServiceLocator.activityHost().outsidePageOpen.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
