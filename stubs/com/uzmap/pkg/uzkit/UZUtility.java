/*
 * Stand-in for the engine SDK's UZUtility, which no registry serves: the unit, colour and local
 * file helpers that modules call.
 */
package com.uzmap.pkg.uzkit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UZUtility {
	private static Context sAppContext;

	public static void setAppContext(Context context) {
		sAppContext = context;
	}

	public static int dipToPix(int dip) {
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * #RGB, #RRGGBB, #AARRGGBB, rgb(r,g,b) and rgba(r,g,b,a) with a from 0 to 1. Anything else,
	 * null and "" included, is transparent.
	 */
	public static int parseCssColor(String css) {
		if (css == null) {
			return Color.TRANSPARENT;
		}
		String color = css.trim();
		try {
			if (color.startsWith("#")) {
				String hex = color.substring(1);
				if (hex.length() == 3) {
					hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1)
							+ hex.charAt(2) + hex.charAt(2);
				}
				if (hex.length() == 6) {
					return 0xFF000000 | Integer.parseInt(hex, 16);
				}
				if (hex.length() == 8) {
					return (int) Long.parseLong(hex, 16);
				}
			} else if (color.startsWith("rgb") && color.endsWith(")")) {
				String[] parts = color.substring(color.indexOf('(') + 1, color.length() - 1).split(",");
				if (parts.length == 3 || parts.length == 4) {
					int alpha = parts.length == 4 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
					return Color.argb(alpha, Integer.parseInt(parts[0].trim()),
							Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
				}
			}
		} catch (NumberFormatException e) {
			// not a colour: transparent
		}
		return Color.TRANSPARENT;
	}

	/**
	 * Decodes the image at a real path, a file or an app asset; null when nothing loads.
	 */
	public static Bitmap getLocalImage(String realPath) {
		if (realPath == null) {
			return null;
		}
		try (InputStream in = guessInputStream(realPath)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	public static InputStream guessInputStream(String realPath) throws IOException {
		if (realPath.startsWith(UZModuleContext.ASSET)) {
			return sAppContext.getAssets().open(realPath.substring(UZModuleContext.ASSET.length()));
		}
		return new FileInputStream(realPath);
	}
}
