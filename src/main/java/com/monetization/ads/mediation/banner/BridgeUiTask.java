package com.monetization.ads.mediation.banner;

import android.content.Context;
import android.content.Intent;

import app.host.ActivityHost;

import billing.GooglePayManager;
import billing.PayOrder;

import com.cydarex.webview.TMDMahjongWebviewActivity;

import java.io.Serializable;

/**
 * The app's runnable of several kinds, filed under this package. Kind 1 opens a URL (second) in
 * the in-app browser from the host (first), with third as its webCallBack. Kind 2 launches the
 * purchase flow of a product for a server order.
 */
public final class BridgeUiTask implements Runnable {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public BridgeUiTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                openInBrowser((ActivityHost) first, (String) second, (Serializable) third);
                break;
            case 2:
                ((GooglePayManager) first).launchBillingFlow((String) second, ((PayOrder) third).serviceOrder);
                break;
        }
    }

    /** Starts the browser over the running activity, or in a new task from the app. */
    private static void openInBrowser(ActivityHost host, String url, Serializable webCallBack) {
        Context context = host.getActivity() != null ? host.getActivity() : host.appContext;
        Intent intent = new Intent(context, TMDMahjongWebviewActivity.class)
                .putExtra("url", url)
                .putExtra("closeMode", TMDMahjongWebviewActivity.DEFAULT_MODE)
                .putExtra("webCallBack", webCallBack);
        if (host.getActivity() == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        host.outsidePageOpen = true;
        context.startActivity(intent);
    }
}
