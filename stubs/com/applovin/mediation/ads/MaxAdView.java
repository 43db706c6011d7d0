// Stand-in for AppLovin MAX's banner view: a load answers on the main thread with a placeholder ad (a solid bar; no fill for an empty ad unit), the ad counts as displayed once the view is visible, and a click on the view is the ad's click. Auto-refresh is only a switch here.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAd ad;
    private boolean displayed;
    public boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setOnClickListener(view -> {
            if (ad != null) {
                listener.onAdClicked(ad);
            }
        });
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No fill"));
                return;
            }
            ad = new MaxAd(adUnitId, MaxAdFormat.BANNER, 0.0, null);
            displayed = false;
            setBackgroundColor(Color.GRAY);
            listener.onAdLoaded(ad);
            reportDisplay();
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        reportDisplay();
    }

    private void reportDisplay() {
        if (ad != null && !displayed && getVisibility() == VISIBLE) {
            displayed = true;
            listener.onAdDisplayed(ad);
        }
    }
}
