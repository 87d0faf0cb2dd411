/*
 * Reads the dialog's options from the module call's arguments into public fields that
 * PayOptionsDialog reads directly. Field initializers give the values used when styles or one of
 * its sub-objects is absent. When a sub-object is present, each missing key instead falls back to
 * the default passed to optInt or optString, and that default can differ: titleMarginT is 10dp
 * with no title object but 50dp for a title object that lacks marginT. Lengths go through
 * dipToPix, but text sizes do not.
 */
package com.dorrobex.uialert.payOptions;

import com.dorrobex.uialert.payDialog.PayItem;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayOptionsDialogConfig {
	/**
	 * Kept so the dialog can resolve paths and send events through it.
	 */
	public UZModuleContext uzContext=null;
	public String bg="#FFF";
	public int w=UZUtility.dipToPix(250);
	public int h=UZUtility.dipToPix(300);
	public String title=null;
	public String titleColor="#000";
	public int titleSize=30;
	public int titleMarginT=UZUtility.dipToPix(10);
	public String subTitle=null;
	public String subTitleColor="#000";
	public int subTitleSize=30;
	public int subTitleMarginT=UZUtility.dipToPix(10);
	public int payItemIconSize=UZUtility.dipToPix(30);
	public int payItemMarginL=UZUtility.dipToPix(10);
	public int payItemMarginR=UZUtility.dipToPix(10);
	public int payItemMarginT=UZUtility.dipToPix(10);
	public int bottomBtnW=UZUtility.dipToPix(50);
	public int bottomBtnH=UZUtility.dipToPix(34);
	public int bottomBtnMarginB=UZUtility.dipToPix(10);
	public String bottomBtnBg="#F8F8FF";	
	public int bottomBtnTitleSize=13;
	public String bottomBtnTitleColor="#000000";
	public String bottomBtnTitle="";
	public int bottomBtnCorner=UZUtility.dipToPix(10);
	/**
	 * Filled from payItems in array order, so each item's position is the index the dialog
	 * reports.
	 */
	public ArrayList<PayItem>payItemList=new ArrayList<PayItem>();
	public String mask;
	public PayOptionsDialogConfig(UZModuleContext uzContext) {
		this.uzContext=uzContext;
		JSONObject styles=uzContext.optJSONObject("styles");
		if(styles!=null){
			bg=styles.optString("bg", "#FFF");
			w=UZUtility.dipToPix(styles.optInt("w", 250));
			h=UZUtility.dipToPix(styles.optInt("h", 300));
			JSONObject title=styles.optJSONObject("title");
			if(title!=null){
				// optString without a fallback gives "" for a missing key, so the text becomes
				// empty instead of staying null.
				this.title=title.optString("text");
				titleColor=title.optString("color", "#000");
				titleSize=title.optInt("size", 30);
				titleMarginT=UZUtility.dipToPix(title.optInt("marginT", 50));
			}
			JSONObject subTitle=styles.optJSONObject("subTitle");
			if(subTitle!=null){
				this.subTitle=subTitle.optString("text");
				subTitleMarginT=UZUtility.dipToPix(subTitle.optInt("marginT", 20));
				subTitleColor=subTitle.optString("color", "#000");
				subTitleSize=subTitle.optInt("size",30);
			}
			JSONObject payItem=styles.optJSONObject("payItem");
			if(payItem!=null){
				payItemIconSize=UZUtility.dipToPix(payItem.optInt("iconSize", 30));
				payItemMarginL=UZUtility.dipToPix(payItem.optInt("marginL", 10));
				payItemMarginR=UZUtility.dipToPix(payItem.optInt("marginR", 10));
				payItemMarginT=UZUtility.dipToPix(payItem.optInt("marginT", 10));
			}
			JSONObject bottomBtn=styles.optJSONObject("bottomBtn");
			if(bottomBtn!=null){
				// Inside a bottomBtn object, the width default is 80dp and the background default
				// is "#F00", not the field values.
				bottomBtnW=UZUtility.dipToPix(bottomBtn.optInt("w", 80));
				bottomBtnH=UZUtility.dipToPix(bottomBtn.optInt("h", 30));
				bottomBtnBg=bottomBtn.optString("bgColor", "#F00");
				bottomBtnTitleSize=bottomBtn.optInt("size", 13);
				bottomBtnTitleColor=bottomBtn.optString("color", "#000000");
				bottomBtnTitle=bottomBtn.optString("text");
				bottomBtnMarginB=UZUtility.dipToPix(bottomBtn.optInt("marginB", 10));
				bottomBtnCorner=UZUtility.dipToPix(bottomBtn.optInt("corner", 5));
			}
		}
		JSONArray payItems=uzContext.optJSONArray("payItems");
		if(payItems!=null){
			for(int i=0;i<payItems.length();i++){
				PayItem item=new PayItem();
				JSONObject itemJson=payItems.optJSONObject(i);
				// Image paths are resolved with makeRealPath here, so the dialog passes them
				// straight to getLocalImage.
				item.img=uzContext.makeRealPath(itemJson.optString("img"));
				item.imgSelected=uzContext.makeRealPath(itemJson.optString("imgSelected"));
				payItemList.add(item);
			}
		}
		// optString gives "" when mask is absent.
		mask=uzContext.optString("mask");
		
	}
	
}
