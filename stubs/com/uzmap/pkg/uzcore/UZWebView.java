/*
 * Stand-in for the engine SDK's UZWebView, which no registry serves. In the engine it is the page
 * a module lives in; here it holds only the Activity that shows that page.
 */
package com.uzmap.pkg.uzcore;

import android.app.Activity;

import com.uzmap.pkg.uzkit.UZUtility;

public class UZWebView {
	private final Activity mActivity;

	/**
	 * The engine creates the page first, so the app's assets become reachable from here on.
	 */
	public UZWebView(Activity activity) {
		mActivity = activity;
		UZUtility.setAppContext(activity.getApplicationContext());
	}

	public Activity getActivity() {
		return mActivity;
	}
}
