/*
 * Turns the hint call's arguments into ready-to-use values for HintDialog. Fields start with
 * defaults, and the constructor overwrites them from the optional styles object and its content,
 * button and text sub-objects. Lengths are converted from dp to pixels with dipToPix, while font
 * sizes are kept as given. The context is kept so the dialog can resolve paths and send events.
 */
package com.dorrobex.uialert.hint;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONObject;

public class HintConfig {
	public int w = UZUtility.dipToPix(250);
	public int h = UZUtility.dipToPix(300);
	public String bg = "#FFF";
	
	public String contentColor = "#000";
	public int contentSize = 12;
	public int contentMarginT = UZUtility.dipToPix(20);
	public int contentMarginL = UZUtility.dipToPix(15);
	public int contentMarginR = UZUtility.dipToPix(15);
	/**
	 * content, btnText and text have no default and stay null when their sub-object is absent.
	 */
	public String content;
	
	public int btnW =UZUtility.dipToPix(80);
	public int btnH = UZUtility.dipToPix(30);
	public int btnMarginT = UZUtility.dipToPix(80);
	public int btnSize = 12;
	public int btnCorner = UZUtility.dipToPix(5);
	public String btnColor = "#FFF";
	public String btnBgColor = "#00F";
	public String btnText;
	
	public String text;
	public String textColor = "#000";
	public int textSize = 14;
	public int textMarginT = UZUtility.dipToPix(10);
	
	public String mask;
	
	public UZModuleContext uzContext;
	public HintConfig(UZModuleContext uzContext){
		this.uzContext = uzContext;
		// mask is read from the top level, not from styles.
		mask = uzContext.optString("mask");
		JSONObject styles = uzContext.optJSONObject("styles");
		
		if(styles != null){
			// Each fallback equals the field's initial value, so a missing key and a missing
			// styles object give the same result. For example, a w of 200 becomes dipToPix(200),
			// and no w keeps dipToPix(250).
			w = UZUtility.dipToPix(styles.optInt("w",250));
			h = UZUtility.dipToPix(styles.optInt("h",300));
			bg = styles.optString("bg", "#FFF");
			
			JSONObject content_ = styles.optJSONObject("content");
			if(content_ != null){
				contentColor = content_.optString("color", "#000");
				contentSize = content_.optInt("size",12);
				// Key names differ between blocks: content uses marginTop, marginL and marginR,
				// while button and text use marginT.
				contentMarginT = UZUtility.dipToPix(content_.optInt("marginTop",20));
				content = content_.optString("content");
				contentMarginL = UZUtility.dipToPix(content_.optInt("marginL",15));
				contentMarginR = UZUtility.dipToPix(content_.optInt("marginR",15));
			}
			
			JSONObject button = styles.optJSONObject("button");
			if(button != null){
				btnW = UZUtility.dipToPix(button.optInt("w",80));
				btnH = UZUtility.dipToPix(button.optInt("h",30));
				btnMarginT = UZUtility.dipToPix(button.optInt("marginT",80));
				btnSize = button.optInt("size",12);
				btnCorner = UZUtility.dipToPix(button.optInt("corner",5));
				btnColor = button.optString("color","#FFF");
				btnBgColor = button.optString("bgColor","#00F");
				btnText = button.optString("text");
			}
			
			JSONObject text_ = styles.optJSONObject("text");
			if(text_ != null){
				text = text_.optString("text");
				textColor = text_.optString("color", "#000");
				textSize = text_.optInt("size", 14);
				textMarginT = UZUtility.dipToPix(text_.optInt("marginT",10));
			}
		}
	}
}
