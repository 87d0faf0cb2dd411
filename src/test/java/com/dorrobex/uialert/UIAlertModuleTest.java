/*
 * Exercises each dialog the module offers by calling it by name through UIAlertHost. The tests
 * check the views each dialog builds, including their sizes, colours and texts, and the callback
 * results that taps produce, in order. At xhdpi, dp sizes in the arguments show up doubled in
 * layout params, so 100 becomes 200. The helpers assertResults and showsImage are shared with
 * DialogRulesTest.
 */
package com.dorrobex.uialert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrobex.uialert.examples.UIAlertHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One test a job: each call goes through UIAlertModule by name, as the engine makes it. At xhdpi
 * a dp is two pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class UIAlertModuleTest {
	private final UIAlertHost host = new UIAlertHost();

	@Before
	public void start() {
		host.start();
	}

	/** A word is {"eventType":word}; JSON stands as it is. */
	static void assertResults(UIAlertHost host, String... expected) {
		List<String> results = new ArrayList<>();
		for (String result : expected) {
			// A bare word such as ok becomes {"eventType":"ok"}, while anything starting with a
			// brace is compared as written, so its key order must match the JSON text exactly.
			results.add(result.startsWith("{") ? result : "{\"eventType\":\"" + result + "\"}");
		}
		// Comparing whole lists checks order and count too, so a missing or extra callback fails.
		assertEquals(results, host.results);
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	static int colour(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	/**
	 * An image counts as shown only when a BitmapDrawable holding a bitmap is set; any other
	 * drawable type gives false.
	 */
	static boolean showsImage(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null;
	}

	@Test
	public void popImageShowsTheImageOnTheMask() throws Exception {
		// imageW 100 and imageH 50 dp become 200 and 100 px at xhdpi.
		host.call("popImage", new JSONObject("{mask:'#80000000', imagePath:'widget://banner.png', imageW:100, imageH:50}"));
		ImageView image = host.view("popImage");
		assertEquals(200, image.getLayoutParams().width);
		assertEquals(100, image.getLayoutParams().height);
		// An eight-digit hex colour carries alpha first, so the expected int has the same digits.
		assertEquals(0x80000000, colour(host.mask()));
		// The picture loads asynchronously, so this polls for up to about five seconds.
		for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
			host.waitMs(10);
		}
		assertNotNull("Glide shows the image's bytes", image.getDrawable());
		host.tap(image);
		host.tap(host.mask());
		// Each call reports show first; the image tap then adds image and the mask tap adds mask.
		assertResults(host, "show", "image", "mask");
	}

	@Test
	public void inviteShowsTheInvitationAndOkDismisses() throws Exception {
		Dialog dialog = host.call("invite", new JSONObject("{data:{avator:'widget://avatar.png', name:'Lin', title:'calls',"
				+ " description:'Room 12', duration:60000, tips:'Answer?', leftBtnTitle:'No', rightBtnTitle:'Yes'},"
				+ " styles:{avator:{size:50}, avatorBorderW:5, rightBtn:{w:90, marginLeft:12}}}"));
		assertEquals("Lin", text(host.view("name")));
		assertEquals("Room 12", text(host.view("description")));
		assertEquals("Answer?", text(host.view("tips")));
		assertEquals("No", text(host.view("leftBtn")));
		// rightBtn w 90 and marginLeft 12 dp double to 180 and 24 px.
		assertEquals(180, host.view("rightBtn").getLayoutParams().width);
		assertEquals(24, ((ViewGroup.MarginLayoutParams) host.view("rightBtn").getLayoutParams()).leftMargin);
		// 50 dp with a 5 dp border on each side leaves 40 dp for the picture
		assertEquals(80, host.view("avator").getLayoutParams().width);
		// The border background keeps the full 50 dp, 100 px, around the 80 px picture.
		assertEquals(100, host.view("avatorBorderBg").getLayoutParams().width);
		assertTrue(showsImage(host.view("avator")));
		// A touch on content inside the dialog, dispatched through the window, must not count as a
		// mask tap; only the later mask tap reports mask.
		host.touch(host.view("name"));
		host.tap(host.mask());
		host.tap(host.view("rightBtn"));
		// ok both reports and dismisses the dialog.
		assertFalse(dialog.isShowing());
		assertResults(host, "show", "mask", "ok");
	}

	@Test
	public void selectedListMovesItsIconToTheTappedRow() throws Exception {
		host.call("selectedList", new JSONObject("{title:'Sort by', selectedIndex:2, mask:'#FFF',"
				+ " datas:[{text:'Newest'},{text:'Price'},{text:'Distance'}], styles:{item:{icon:{iconPath:'widget://icon.png'}}}}"));
		assertEquals("Sort by", text(host.view("listTitle")));
		ListView list = host.view("list");
		// Rows are read by child position, so child 1 is the second entry while the list starts at
		// the top.
		assertEquals("Price", text(list.getChildAt(1).findViewById(R.id.itemText)));
		// selectedIndex 2 puts the icon on the third row only.
		assertEquals(Arrays.asList(false, false, true), iconsShown(list));
		host.tap("list", 1);
		assertEquals(Arrays.asList(false, true, false), iconsShown(list));
		host.touch(host.view("listTitle"));
		host.tap(host.mask());
		// itemClick carries the tapped row's index as well as its event type.
		assertResults(host, "show", "{\"eventType\":\"itemClick\",\"index\":1}", "mask");
	}

	private static List<Boolean> iconsShown(ListView list) {
		// Idles first so rows redrawn after a tap are in place; a row counts as shown when its
		// icon background holds a bitmap.
		UIAlertHost.idle();
		List<Boolean> shown = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			BitmapDrawable icon = (BitmapDrawable) list.getChildAt(i).findViewById(R.id.icon).getBackground();
			shown.add(icon != null && icon.getBitmap() != null);
		}
		return shown;
	}

	@Test
	public void showTipsShowsImageContentAndButton() throws Exception {
		host.call("showTips", new JSONObject("{imagePath:'widget://banner.png', content:'Welcome', btnTitle:'Go',"
				+ " styles:{image:{h:60}, button:{w:100}}}"));
		assertEquals("Welcome", text(host.view("content")));
		assertEquals("Go", text(host.view("button")));
		// h 60 and w 100 dp become 120 and 200 px.
		assertEquals(120, host.view("image").getLayoutParams().height);
		assertEquals(200, host.view("button").getLayoutParams().width);
		// The picture is set as the view's background rather than as an ImageView drawable.
		assertNotNull(((BitmapDrawable) host.view("image").getBackground()).getBitmap());
		host.touch(host.view("content"));
		host.tap(host.mask());
		host.tap(host.view("button"));
		assertResults(host, "show", "mask", "ok");
	}

	@Test
	public void priceShowsTitleContentAndButton() throws Exception {
		host.call("price", new JSONObject("{mask:'rgb(0,0,255)', styles:{title:{text:'Total'},"
				+ " content:{content:'$12', w:150, bg:'#eee'}, button:{text:'Pay', topDivider:{size:3}}}}"));
		assertEquals("Total", text(host.view("title")));
		assertEquals("$12", text(host.view("content")));
		// w 150 dp is 300 px, and bg #eee expands to #eeeeee with full alpha.
		assertEquals(300, host.view("content").getLayoutParams().width);
		assertEquals(0xFFEEEEEE, colour(host.view("content")));
		// The divider size stays 3 px as given, not doubled like w.
		assertEquals(3, host.view("topDivider").getLayoutParams().height);
		// rgb(0,0,255) with no alpha part is opaque blue.
		assertEquals(0xFF0000FF, colour(host.mask()));
		host.touch(host.view("title"));
		host.tap(host.view("button"));
		host.tap(host.mask());
		// Results follow the order of the taps, here ok before mask.
		assertResults(host, "show", "ok", "mask");
	}

	@Test
	public void hintShowsContentButtonAndText() throws Exception {
		host.call("hint", new JSONObject("{mask:'#80000000', styles:{w:200, content:{content:'Saved'},"
				+ " button:{text:'OK'}, text:{text:'Again'}}}"));
		// styles.w 200 dp sizes the dialog layout to 400 px.
		assertEquals(400, host.view("dialogLayout").getLayoutParams().width);
		assertEquals("Saved", text(host.view("content")));
		assertEquals("OK", text(host.view("btn")));
		assertEquals(0x80000000, colour(host.mask()));
		host.touch(host.view("content"));
		host.tap(host.mask());
		// text is a tappable label with its own event, reported between mask and ok.
		host.tap(host.view("text"));
		host.tap(host.view("btn"));
		assertResults(host, "show", "mask", "text", "ok");
	}

	@Test
	public void payDialogReportsTheSelectedIconWithEitherButton() throws Exception {
		host.call("payDialog", new JSONObject("{payItems:[{img:'widget://icon.png', imgSelected:'widget://avatar.png'},"
				+ " {img:'widget://icon.png', imgSelected:'widget://avatar.png'}, {img:'widget://icon.png'}],"
				+ " styles:{title:{text:'Pay with'}, payItem:{iconSize:20}, bottomBtn:{leftBtn:{text:'Back'}, rightBtn:{text:'Pay'}}}}"));
		assertEquals("Pay with", text(host.view("title")));
		assertEquals("Pay", text(host.view("rightBtn")));
		ViewGroup icons = host.view("payOptionsContainer");
		assertEquals(3, icons.getChildCount());
		assertEquals(40, icons.getChildAt(0).getLayoutParams().width);
		// With no index given, the first icon starts selected.
		assertTrue(icons.getChildAt(0).isSelected());
		// The left button reports the selected index, 0, before a tap on the second icon moves the
		// selection to it.
		host.tap(host.view("leftBtn"));
		host.tap("payOptionsContainer", 1);
		assertFalse(icons.getChildAt(0).isSelected());
		assertTrue(icons.getChildAt(1).isSelected());
		host.tap(host.view("rightBtn"));
		host.touch(host.view("title"));
		host.tap(host.mask());
		assertResults(host, "show", "{\"eventType\":\"left\",\"index\":0}", "{\"eventType\":\"right\",\"index\":1}", "mask");

		// Clearing results leaves only the second call's results to check.
		host.results.clear();
		// With no payItems or styles, the dialog still opens and reports show.
		host.call("payDialog", new JSONObject());
		assertResults(host, "show");
	}

	@Test
	public void paySuccessAlignsTheTitleLeftOnlyForLeft() throws Exception {
		host.call("paySuccess", new JSONObject("{styles:{title:{text:'Paid', aligment:'left'}, info:{text:'Order 7'},"
				+ " price:{text:'$12'}, closeBtn:{img:'widget://icon.png', size:20}}}"));
		assertEquals("Paid", text(host.view("title")));
		// aligment left gives LEFT; the mask drops the vertical gravity bits from the comparison.
		assertEquals(Gravity.LEFT, ((TextView) host.view("title")).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals("Order 7", text(host.view("info")));
		assertEquals("$12", text(host.view("price")));
		// size 20 dp is 40 px.
		assertEquals(40, host.view("closeBtn").getLayoutParams().width);
		assertTrue(showsImage(host.view("closeBtn")));
		host.tap(host.view("closeBtn"));
		host.touch(host.view("info"));
		host.tap(host.mask());
		assertResults(host, "show", "close", "mask");

		host.call("paySuccess", new JSONObject("{styles:{title:{text:'Paid', aligment:'center'}}}"));
		// Any other aligment, center included, gives RIGHT, so only left aligns left.
		assertEquals(Gravity.RIGHT, ((TextView) host.view("title")).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
	}

	@Test
	public void payOptionsSelectsAnIconAndASecondTapDeselects() throws Exception {
		host.call("payOptions", new JSONObject("{payItems:[{img:'widget://icon.png', imgSelected:'widget://avatar.png'},"
				+ " {img:'widget://icon.png', imgSelected:'widget://avatar.png'}],"
				+ " styles:{title:{text:'Pay'}, subTitle:{text:'Choose one'}, bottomBtn:{text:'Done'}}}"));
		assertEquals("Choose one", text(host.view("subTitle")));
		assertEquals("Done", text(host.view("bottomBtn")));
		ViewGroup icons = host.view("payOptionsContainer");
		// The icons show their images before anything is selected.
		assertTrue("the icons show before any tap", showsImage((ImageView) icons.getChildAt(0)));
		host.tap("payOptionsContainer", 1);
		assertTrue(icons.getChildAt(1).isSelected());
		// Tapping the selected icon again deselects it; each icon tap reports {"index":n} with no
		// eventType.
		host.tap("payOptionsContainer", 1);
		assertFalse(icons.getChildAt(1).isSelected());
		host.tap(host.view("bottomBtn"));
		// a tap on another icon leaves the first one unselected, so tapping it again selects it
		host.tap("payOptionsContainer", 0);
		host.tap("payOptionsContainer", 1);
		host.tap("payOptionsContainer", 0);
		assertTrue(icons.getChildAt(0).isSelected());
		// Every icon tap reports its index, deselecting taps included, and the bottom button
		// reports ok.
		assertResults(host, "show", "{\"index\":1}", "ok", "{\"index\":0}", "{\"index\":1}", "{\"index\":0}");
	}

	@Test
	public void closeDismissesOnlyTheLatestDialogOnce() throws Exception {
		// With no dialog open, close reports nothing and leaves no latest dialog.
		host.call("close", new JSONObject());
		assertNull(host.dialog());
		Dialog dialog = host.call("hint", new JSONObject());
		host.call("close", new JSONObject());
		assertFalse(dialog.isShowing());
		// A second close after dismissal adds no result, so only hint's show is recorded.
		host.call("close", new JSONObject());
		assertResults(host, "show");
	}
}
