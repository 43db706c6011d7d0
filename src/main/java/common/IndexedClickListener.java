package common;

import android.view.View;
import android.view.ViewGroup;

/**
 * The app's click listener of several actions on a view. 4 closes the view (the debug panel):
 * takes it off the screen.
 */
public final class IndexedClickListener implements View.OnClickListener {
    private final Object target;
    private final int action;

    public IndexedClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 4:
                View panel = (View) target;
                if (panel.getParent() instanceof ViewGroup) {
                    ((ViewGroup) panel.getParent()).removeView(panel);
                }
                break;
        }
    }
}
