/*
 * Turns the module call's parameters into public fields that PayDialog reads directly. The
 * constructor first sets defaults, then overrides them from the optional "styles" object and its
 * nested "title", "payItem" and "bottomBtn" (leftBtn, rightBtn, divider) objects, each applied
 * only when present. Dimensions are converted from dp to pixels with UZUtility.dipToPix, while
 * font sizes and the divider size are kept as given. The "payItems" array becomes PayItem entries,
 * and the module context is kept so the dialog can send its events back.
 */
package com.dorrobex.uialert.payDialog;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayDialogConfig {

	public String bg;
	/**
	 * Card width and height in pixels; for example, a "w" of 250 gives 500 px at 2x density.
	 */
	public int w, h;
	public String title;
	public String titleColor;
	/**
	 * Passed to TextView.setTextSize(float), which reads it as sp, so it is not converted to
	 * pixels.
	 */
	public int titleSize;
	public int titleMarginT;
	public int payItemIconSize;
	public int payItemMarginL, payItemMarginR, payItemMarginT;
	public int leftBtnW, leftBtnH, leftBtnMarginL , leftBtnMarginB ;
	public String leftBtnBg, leftBtnTitleColor;
	public int leftBtnTitleSize;
	public String leftBtnTitle;
	public int leftBtnCorner;
	public int rightBtnW, rightBtnH, rightBtnMarginR, rightBtnMarginB;
	public String rightBtnBg, rightBtnTitleColor, rightBtnTitle;
	public int rightBtnTitleSize;
	public int rightBtnCorner;
	public int dividerSize;
	public String dividerColor;
	/**
	 * One entry per element of the "payItems" array, in array order; an entry's position is the
	 * index PayDialog reports.
	 */
	public ArrayList<PayItem> payItemList;
	public String mask;
	/**
	 * PayDialog sends every event through this context.
	 */
	public UZModuleContext uzContext;

	public PayDialogConfig(UZModuleContext moduleContext) {

		// These values hold when "styles" or a nested group is missing. When a group is present,
		// each field in it is overwritten, and a missing key takes the optXxx fallback given
		// below.
		bg = "#FFF";
		w = UZUtility.dipToPix(250);
		h = UZUtility.dipToPix(300);
		titleColor = "#F00";
		titleSize = 30;
		titleMarginT = UZUtility.dipToPix(10);
		payItemIconSize = UZUtility.dipToPix(30);
		payItemMarginL = UZUtility.dipToPix(10);
		payItemMarginR = UZUtility.dipToPix(10);
		payItemMarginT = UZUtility.dipToPix(10);
		leftBtnW = UZUtility.dipToPix(50);
		leftBtnH = UZUtility.dipToPix(34);
		leftBtnMarginL = UZUtility.dipToPix(10);
		leftBtnMarginB = UZUtility.dipToPix(10);
		leftBtnBg = "#F8F8FF";
		leftBtnTitleSize = 13;
		leftBtnTitleColor = "#000000";
		leftBtnTitle = "";
		leftBtnCorner = UZUtility.dipToPix(10);
		rightBtnW = UZUtility.dipToPix(50);
		rightBtnH = UZUtility.dipToPix(34);
		rightBtnMarginR = UZUtility.dipToPix(10);
		rightBtnBg = "#F8F8FF";
		rightBtnTitleSize = 13;
		rightBtnTitleColor = "#000000";
		rightBtnTitle = "";
		rightBtnMarginB = UZUtility.dipToPix(10);
		rightBtnCorner = UZUtility.dipToPix(10);
		dividerSize = 1;
		dividerColor = "#000";
		
		payItemList = new ArrayList<>();
		
		this.uzContext = moduleContext;
		JSONObject styleObj = moduleContext.optJSONObject("styles");

		if (styleObj != null) {
			bg = styleObj.optString("bg", "#FFF");
			w = UZUtility.dipToPix(styleObj.optInt("w", 250));
			h = UZUtility.dipToPix(styleObj.optInt("h", 300));

			// JSONObject.optJSONObject returns null when the key is missing or is not an object,
			// so that whole group keeps its defaults.
			JSONObject titleObj = styleObj.optJSONObject("title");
			if (titleObj != null) {
				// optString without a fallback returns an empty string when "text" is missing.
				// Without a title object, title is never assigned and stays null.
				title = titleObj.optString("text");
				titleColor = titleObj.optString("color", "#000");
				titleSize = titleObj.optInt("size", 30);
				titleMarginT = UZUtility.dipToPix(titleObj.optInt("marginT",10));
			}

			JSONObject payObj = styleObj.optJSONObject("payItem");
			if (payObj != null) {
				payItemIconSize = UZUtility.dipToPix(payObj.optInt("iconSize",30));
				payItemMarginL = UZUtility.dipToPix(payObj.optInt("marginL",10));
				payItemMarginR = UZUtility.dipToPix(payObj.optInt("marginR",10));
				payItemMarginT = UZUtility.dipToPix(payObj.optInt("marginT",10));
			}

			JSONObject btnsObj = styleObj.optJSONObject("bottomBtn");
			if (btnsObj != null) {
				
				JSONObject leftBtnObj = btnsObj.optJSONObject( "leftBtn");
				if (leftBtnObj != null) {
					leftBtnW = UZUtility.dipToPix(leftBtnObj.optInt("w",50));
					leftBtnH = UZUtility.dipToPix(leftBtnObj.optInt("h",34));
					leftBtnMarginL = UZUtility.dipToPix(leftBtnObj.optInt("marginL",10));
					leftBtnBg = leftBtnObj.optString("bgColor", "#F8F8FF");
					leftBtnTitleSize = leftBtnObj.optInt("size", 13);
					leftBtnTitleColor = leftBtnObj.optString("color", "#000000");
					leftBtnTitle = leftBtnObj.optString("text");
					leftBtnMarginB = UZUtility.dipToPix(leftBtnObj.optInt("marginB",10));
					leftBtnCorner = UZUtility.dipToPix(leftBtnObj.optInt("corner", 5));
				}
				
				JSONObject rightBtnObj = btnsObj.optJSONObject( "rightBtn");
				if (rightBtnObj != null) {
					rightBtnW = UZUtility.dipToPix(rightBtnObj.optInt("w", 50));
					rightBtnH = UZUtility.dipToPix(rightBtnObj.optInt("h", 34));
					rightBtnMarginR = UZUtility.dipToPix(rightBtnObj.optInt("marginR", 10));
					rightBtnBg = rightBtnObj.optString("bgColor", "#F8F8FF");
					rightBtnTitleSize = rightBtnObj.optInt("size", 13);
					rightBtnTitleColor = rightBtnObj.optString("color", "#000000");
					rightBtnTitle = rightBtnObj.optString("text");
					rightBtnMarginB = UZUtility.dipToPix(rightBtnObj.optInt("marginB", 10));
					rightBtnCorner = UZUtility.dipToPix(rightBtnObj.optInt("corner", 5));
				}
				
				JSONObject dividerObj = btnsObj.optJSONObject("divider");
				if (dividerObj != null) {
					// With a divider object but no "size" key, optInt returns 0. The value is not
					// passed through dipToPix.
					dividerSize = dividerObj.optInt("size");
					dividerColor = dividerObj.optString("color", "#000");
				}
				
			}

		}

		JSONArray payItems = moduleContext.optJSONArray("payItems");
		if (payItems != null) {
			PayItem payItem;
			for (int i=0;i<payItems.length();i++) {
				payItem = new PayItem();
				JSONObject item = payItems.optJSONObject(i);
				// Both paths go through moduleContext.makeRealPath before they are stored;
				// PayDialog later loads them with UZUtility.getLocalImage.
				payItem.img = moduleContext.makeRealPath(item.optString("img"));
				payItem.imgSelected = moduleContext.makeRealPath(item.optString("imgSelected"));
				payItemList.add(payItem);
			}
		}

		// Read from the top level of the call, not from "styles"; the dialog paints it behind the
		// card.
		mask = moduleContext.optString("mask");

	}
}
