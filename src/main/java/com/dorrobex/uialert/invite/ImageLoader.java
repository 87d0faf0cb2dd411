package com.dorrobex.uialert.invite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a remote avatar off the main thread and shows it rounded. A failed fetch leaves the
 * view empty and is only logged.
 */
public class ImageLoader {
	private static final String TAG = "ImageLoader";
	private Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * The fetched image is kept in the cache folder under type, ".png" or ".jpg", and decoded from
	 * there; radius goes on to setWillRoundedBitmap.
	 */
	public void load(final CircleImageView view, final String url, final int radius, final String type) {
		final File file = new File(view.getContext().getCacheDir(), "avator" + Integer.toHexString(url.hashCode()) + type);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					fetch(url, file);
				} catch (IOException e) {
					Log.e(TAG, "avatar fetch failed: " + url, e);
					return;
				}
				final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						view.setWillRoundedBitmap(bitmap, radius);
					}
				});
			}
		}).start();
	}

	private void fetch(String url, File file) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
			} finally {
				out.close();
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
