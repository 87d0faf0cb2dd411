/*
 * Parses the success dialog's options from the module call: panel size and background, the title,
 * info and price texts, the close button and the mask color. Fields start at built-in defaults and
 * are overwritten only when their styles sub-object exists.
 */
package com.dorrobex.uialert.paySuccess;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONObject;

public class PaySuccessConfig {
	public UZModuleContext mUZContext=null;
	public String bg="#FFF";
	public int w=UZUtility.dipToPix(250);
	public int h=UZUtility.dipToPix(300);
	public String title=null;
	public String titleColor="#F00";
	public int titleSize=10;
	public int titleMarginT=UZUtility.dipToPix(10);
	public int titleMarginR=UZUtility.dipToPix(10);
	/**
	 * The dialog lays out any value other than "left" right-aligned.
	 */
	public String titleAlign="right";
	public String infoText=null;
	public String infoColor="#00F";
	public int infoSize=30;
	public int infoMarginT=UZUtility.dipToPix(30);
	public String priceText=null;
	public String priceColor="#00F";
	public int priceSize=28;
	public int priceMarginT=UZUtility.dipToPix(10);	
	public String closeBtnImg=null;
	public int closeBtnSize=UZUtility.dipToPix(30);
	public int closeBtnMarginB=UZUtility.dipToPix(80);
	public String mask;
	public PaySuccessConfig(UZModuleContext mUZContext) {
		this.mUZContext=mUZContext;
		JSONObject styles=mUZContext.optJSONObject("styles");
		if(styles!=null){
			bg=styles.optString("bg", "#FFF");
			w=UZUtility.dipToPix(styles.optInt("w", 250));
			h=UZUtility.dipToPix(styles.optInt("h", 300));
			JSONObject title=styles.optJSONObject("title");
			if(title!=null){
				titleColor=title.optString("color", "");
				titleSize=title.optInt("size", 10);
				// optInt without a fallback yields 0 when marginT is missing, and dipToPix
				// receives that 0; marginR and the other marginT reads below work the same way.
				titleMarginT=UZUtility.dipToPix(title.optInt("marginT"));
				titleMarginR=UZUtility.dipToPix(title.optInt("marginR"));
				// Read from the key "aligment"; a missing key gives "", which the dialog aligns
				// right.
				titleAlign=title.optString("aligment");
				this.title=title.optString("text");
			}
			JSONObject info=styles.optJSONObject("info");
			if(info!=null){
				infoColor=info.optString("color","");
				infoSize=info.optInt("size", 30);
				infoMarginT=UZUtility.dipToPix(info.optInt("marginT"));
				infoText=info.optString("text");
			}
			JSONObject price=styles.optJSONObject("price");
			if(price!=null){
				priceColor=price.optString("color","");
				priceSize=price.optInt("size", 30);
				priceMarginT=UZUtility.dipToPix(price.optInt("marginT"));
				priceText=price.optString("text");
			}
			JSONObject closeBtn=styles.optJSONObject("closeBtn");
			if(closeBtn!=null){
				// closeBtnImg is set only in this branch, resolved to a real path.
				closeBtnImg=mUZContext.makeRealPath(closeBtn.optString("img"));
				closeBtnSize=UZUtility.dipToPix(closeBtn.optInt("size", 30));
				closeBtnMarginB=UZUtility.dipToPix(closeBtn.optInt("marginB", 80));
			}
		}
		// The dialog parses this as a CSS color for its root background.
		mask=mUZContext.optString("mask");
	}
}
