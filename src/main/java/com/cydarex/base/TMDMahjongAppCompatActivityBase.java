package com.cydarex.base;

import android.app.Activity;

/**
 * The app's AppCompat activity base (AppCompat itself isn't served here, so the platform
 * Activity stands under it).
 */
public class TMDMahjongAppCompatActivityBase extends Activity {
}
