/*
 * Drives the module through UIAlertHost the way the engine would and checks three behaviours by
 * their callback results and views. The first is an invite countdown that ends in timeout unless a
 * button stops it. The second is an avatar fetched over HTTP from a local server, including a
 * failed fetch. The third is popImage decoding an APNG from a widget path or from a plain file.
 * The @Before step gives each test a fresh Activity and module, and results build up in the host's
 * list in call order.
 */
package com.dorrobex.uialert;

import static com.dorrobex.uialert.UIAlertModuleTest.assertResults;
import static com.dorrobex.uialert.UIAlertModuleTest.showsImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.dorrobex.uialert.examples.UIAlertHost;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The rules the jobs rest on: the invite countdown and avatar fetch, and popImage's APNG paths.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogRulesTest {
	private final UIAlertHost host = new UIAlertHost();

	@Before
	public void start() {
		host.start();
	}

	@Test
	public void inviteCountdownRunsOutToTimeoutUnlessAButtonStopsIt() throws Exception {
		// With a 1000 ms duration and 1500 ms of real time, the countdown has room to run out,
		// since waitMs keeps the main looper's clock moving so posted timers fire.
		host.call("invite", new JSONObject("{data:{duration:1000}}"));
		host.waitMs(1500);
		host.call("invite", new JSONObject("{data:{duration:1000}}"));
		// The left button is tapped before any time passes, so the following wait must add no
		// timeout and the results end with cancel alone.
		host.tap(host.view("leftBtn"));
		host.waitMs(1500);
		assertResults(host, "show", "timeout", "show", "cancel");
	}

	@Test
	public void inviteFetchesAnHttpAvatarAndLeavesItEmptyWhenTheFetchFails() throws Exception {
		byte[] png = asset("widget/avatar.png").readAllBytes();
		AtomicInteger requests = new AtomicInteger();
		// Port 0 lets the system pick a free port, read back through getAddress; the handler
		// counts requests so the test can wait on the failing fetch.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals("/a.png");
			// A length of -1 sends no body, so /missing.png gets a bare 404 while /a.png gets the
			// asset's bytes.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
			if (found) {
				exchange.getResponseBody().write(png);
			}
			exchange.close();
			requests.incrementAndGet();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			host.call("invite", new JSONObject().put("data", new JSONObject().put("avator", base + "/a.png")));
			ImageView avator = host.view("avator");
			// The avatar arrives asynchronously, so this polls up to 500 times at 10 ms, about
			// five seconds, before checking.
			for (int i = 0; i < 500 && avator.getDrawable() == null; i++) {
				host.waitMs(10);
			}
			assertTrue(showsImage(avator));
			// The test expects the fetched image to be kept as exactly one .png in the cache
			// folder.
			File[] kept = RuntimeEnvironment.getApplication().getCacheDir().listFiles((dir, name) -> name.endsWith(".png"));
			assertEquals(1, kept.length);

			host.call("invite", new JSONObject().put("data", new JSONObject().put("avator", base + "/missing.png")));
			// A failed fetch never sets a drawable, so the wait is on the request count instead;
			// the extra 300 ms lets anything posted after the 404 settle.
			for (int i = 0; i < 500 && requests.get() < 2; i++) {
				host.waitMs(10);
			}
			host.waitMs(300);
			// The view is looked up again because the second call shows a new dialog.
			assertNull(((ImageView) host.view("avator")).getDrawable());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void popImageShowsAnApngFromAWidgetAssetOrAFile() throws Exception {
		host.call("popImage", new JSONObject("{imagePath:'widget://pulse.png', showAPNG:true, imageW:48, imageH:48}"));
		assertEquals(48, ((APNGDrawable) ((ImageView) host.view("popImage")).getDrawable()).getIntrinsicWidth());

		File file = File.createTempFile("pulse", ".png");
		Files.copy(asset("widget/pulse.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The same asset is copied to a temp file, so the file path decodes identical bytes and
		// the same width is expected.
		host.call("popImage", new JSONObject().put("imagePath", file.getPath()).put("showAPNG", true));
		assertEquals(48, ((APNGDrawable) ((ImageView) host.view("popImage")).getDrawable()).getIntrinsicWidth());
	}

	private static InputStream asset(String name) throws Exception {
		return RuntimeEnvironment.getApplication().getAssets().open(name);
	}
}
