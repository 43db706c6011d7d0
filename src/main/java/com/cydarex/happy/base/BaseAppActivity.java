/*
 * Game activity built on the Unity host. Its onCreate hides the title bar, stores the application
 * context statically and hands itself to JniService. The remaining overrides only log around the
 * inherited behaviour.
 */
package com.cydarex.happy.base;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.cydarex.happy.service.JniService;
import com.cydarex.util.debug.TMDMahjongDebug;

public class BaseAppActivity extends UnityPlayerActivity {

	/**
	 * Set in onCreate. JniService's clipboard copy reads it, so it is null before the first
	 * onCreate.
	 */
	public static Context appContext;
	/**
	 * Filled in by JniService.customMethod when text is copied.
	 */
	public ClipboardManager clipboardManager;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, because the parent sets the content view there, and
		// window features cannot be requested after that.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		appContext = getApplicationContext();

		// JniService keeps this activity statically. Its vibrate, joinQQGroup, isIphoneX and
		// clipboard calls need this call to have run first.
		JniService.init(this);
	}

	@Override
	public final void onStop() {
		TMDMahjongDebug.LogI(">>>>>>>>>>>>>>>>>>>>>>>>>>onStop");
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		TMDMahjongDebug.LogI(">>>>>>>>>>>>>>>>>>>>>>>>>>onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		TMDMahjongDebug.LogI(">>>>>>>>>>>>>>>>>>>>>>>>>>onPause");

	}
}
