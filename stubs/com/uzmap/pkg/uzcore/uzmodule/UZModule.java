/*
 * Stand-in for the engine SDK's UZModule, which no registry serves: the base of every module, made
 * on the page it serves.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {
	private final UZWebView mWebView;

	public UZModule(UZWebView webView) {
		mWebView = webView;
	}

	/**
	 * The Activity of the page, which the module's dialogs are shown over.
	 */
	public Activity context() {
		return mWebView.getActivity();
	}
}
