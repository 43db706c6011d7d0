package webactions;

import android.view.View;

import com.cydarex.webview.TMDMahjongWebviewActivity;

/**
 * The in-app browser's buttons: 0 is back (through the page history first), 1 closes the browser.
 */
public final class WebButtonClickListener implements View.OnClickListener {
    private final TMDMahjongWebviewActivity activity;
    private final int action;

    public WebButtonClickListener(TMDMahjongWebviewActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            activity.onBackPressed();
        } else {
            TMDMahjongWebviewActivity.callSuperOnBackPressed(activity);
        }
    }
}
