/*
 * Declares callbacks matching the Activity lifecycle and its system events, so an implementer can
 * receive each of them. The only method with a body is the deprecated no-argument onCreate.
 */
package com.q1.sdk.plugin.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface IActivityCallback {
	public void attachBaseContext(Activity activity, Context newBase);

	public void onConfigurationChanged(Configuration newConfig);

	public void onWindowFocusChanged(boolean hasFocus);

	/**
	 * Method onCreate 到 {@link #onCreate(android.os.Bundle)}
	 *
	 * @deprecated
	 * @see #onCreate(android.os.Bundle)
	 */
	@Deprecated
	default void onCreate() {
		// Passing null is the same signal Android gives an Activity created with no saved instance
		// state.
		onCreate(null);
	}


	public void onCreate(Bundle savedInstanceState);

	void onStart();

	public void onRestart();

	public void onResume();

	public void onPause();

	public void onStop();

	public void onDestroy();

	public void onBackPressed();

	public void onNewIntent(Intent intent);

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void onRequestPermissionResult(int requestCode,
			String[] permissions, int[] grantResults);

}
