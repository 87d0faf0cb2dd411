/*
 * Stand-in for the engine SDK's UZModuleContext, which no registry serves: one JavaScript call,
 * holding its JSON arguments and handing each result to the call's callback.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.function.Consumer;

public class UZModuleContext {
	private static final String WIDGET = "widget://";
	/** Where a real path points into the app's assets; UZUtility opens such paths from there. */
	public static final String ASSET = "file:///android_asset/";

	private final JSONObject mArgs;
	private Consumer<JSONObject> mCallback;

	public UZModuleContext(JSONObject args, Consumer<JSONObject> callback) {
		mArgs = args;
		mCallback = callback;
	}

	public String optString(String name) {
		return mArgs.optString(name);
	}

	public String optString(String name, String fallback) {
		return mArgs.optString(name, fallback);
	}

	public int optInt(String name) {
		return mArgs.optInt(name);
	}

	public boolean optBoolean(String name) {
		return mArgs.optBoolean(name);
	}

	public JSONObject optJSONObject(String name) {
		return mArgs.optJSONObject(name);
	}

	public JSONArray optJSONArray(String name) {
		return mArgs.optJSONArray(name);
	}

	/**
	 * widget://x is the app's packaged widget folder, the asset widget/x; other paths are kept.
	 */
	public String makeRealPath(String path) {
		if (path != null && path.startsWith(WIDGET)) {
			return ASSET + "widget/" + path.substring(WIDGET.length());
		}
		return path;
	}

	/**
	 * Hands the result to the JavaScript callback. With delete true the callback is used up, so
	 * later results are dropped; false keeps it for more.
	 */
	public void success(JSONObject ret, boolean delete) {
		Consumer<JSONObject> callback = mCallback;
		if (delete) {
			mCallback = null;
		}
		if (callback != null) {
			callback.accept(ret);
		}
	}
}
