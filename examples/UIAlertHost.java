package com.dorrobex.uialert.examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorrobex.uialert.UIAlertModule;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's part, as the engine plays it, with Robolectric as the Android host: an Activity with
 * the module on its page, calls by name, taps on the dialog on screen and real time passing.
 *
 * Run a script: mvn -q test -Dtest=UIAlertHost -Dscript=examples/hint.txt
 * Each line is "call NAME ARGS.json" (the file beside the script; "call close" takes none),
 * "tap" (the mask), "tap ID", "tap ID N" (row N of a list, or child N of a view), or "wait MS".
 */
@RunWith(RobolectricTestRunner.class)
public class UIAlertHost {
	/** Every result the module handed to success, in order, as JSON text. */
	public final List<String> results = new CopyOnWriteArrayList<>();
	private Activity activity;
	private UIAlertModule module;

	public UIAlertHost start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		module = new UIAlertModule(new UZWebView(activity));
		return this;
	}

	/** The engine's dispatch: module.NAME(args, callback) runs jsmethod_NAME. */
	public Dialog call(String name, JSONObject args) throws Exception {
		UZModuleContext context = new UZModuleContext(args, ret -> {
			results.add(ret.toString());
			System.out.println("callback: " + ret);
		});
		UIAlertModule.class.getMethod("jsmethod_" + name, UZModuleContext.class).invoke(module, context);
		idle();
		return dialog();
	}

	public Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** The dialog's root view, the mask. */
	public View mask() {
		return ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
	}

	public <T extends View> T view(String id) {
		return dialog().findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	public void tap(View view) {
		view.performClick();
		idle();
	}

	/** A finger's tap on the middle of a view, sent through the window as the screen sends it. */
	public void touch(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		View window = dialog().getWindow().getDecorView();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** Row n of a list, or child n of any other view group. */
	public void tap(String id, int n) {
		View view = view(id);
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
			idle();
		} else {
			tap(((ViewGroup) view).getChildAt(n));
		}
	}

	/** Lets real time pass, running the main looper with its clock kept abreast. */
	public void waitMs(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void run() throws Exception {
		File script = new File(System.getProperty("script", "examples/hint.txt"));
		start();
		for (String line : Files.readAllLines(script.toPath())) {
			String[] word = line.trim().split("\\s+");
			if (word[0].isEmpty() || word[0].startsWith("#")) {
				continue;
			}
			System.out.println("> " + line.trim());
			switch (word[0]) {
				case "call":
					String json = word.length > 2 ? Files.readString(new File(script.getParentFile(), word[2]).toPath()) : "{}";
					call(word[1], new JSONObject(json));
					break;
				case "tap":
					if (word.length == 1) {
						tap(mask());
					} else if (word.length == 2) {
						tap(view(word[1]));
					} else {
						tap(word[1], Integer.parseInt(word[2]));
					}
					break;
				case "wait":
					waitMs(Long.parseLong(word[1]));
					break;
				default:
					throw new IllegalArgumentException("unknown step: " + line);
			}
		}
	}
}
