/*
 * Collects everything the invite dialog needs from one call: content from the optional data object
 * and appearance from the optional styles object, layered over defaults set at the start of the
 * constructor. Pixel lengths pass through dipToPix, while the name, title, description, tips and
 * button font sizes stay as given. The context is only read here and is not kept. The last step
 * subtracts the avatar border on both sides from the avatar size.
 */
package com.dorrobex.uialert.invite;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONObject;

public class Config {
	 public int w;
	 public int h;
	 public String bgColor;
	 
	 /**
	  * Holds a path already passed through makeRealPath, or null when data is missing.
	  */
	 public String avator;//头像
	 public int avatorSize;//头像尺寸
	 public int avatorMarginTop;
	 
	 public String name;//名字
	 public String nameColor;
	 public int nameMarginTop;
	 public int nameSize;
	 
	 public String title;
	 public String titleColor;
	 public int titleMarginTop;
	 public int titleSize;
	 
	 public String description;
	 public String descriptionColor;
	 public int descriptionMarginTop;
	 public int descriptionSize;

	 /**
	  * Set only from data. It defaults to 5000 when data is present without it, and stays 0 when
	  * there is no data object.
	  */
	 public int duration;
	 /**
	  * Unlike the other size fields except avatorSize, timerSize is converted to pixels.
	  */
	 public int timerSize;
	 /**
	  * Both timer colours default to the same value, so they match unless styles.timer sets them
	  * apart.
	  */
	 public String timerProgressHightlightColor;
	 public String timerProgressNormalColor;
	 public int timerMarginTop;
	 
	 public String tips;
	 public String tipsColor;
	 public int tipsSize;
	 public int tipsMarginTop;
	 
	 public String leftBtnTitle;
	 public int leftBtnW;
	 public int leftBtnH;
	 public String leftBtnColor;
	 public int leftBtnSize;
	 public int leftBtnCorner;
	 public String leftBtnBgColor;
	 
	 public String rightBtnTitle;
	 public int rightBtnW;
	 public int rightBtnH;
	 public String rightBtnColor;
	 public int rightBtnSize;
	 public int rightBtnCorner;
	 public String rightBtnBgColor;
	 public int rightBtnMarginLeft;
	 
	 public String viewBorderColor;
	 public String avatorBorderColor;
	 
	 public int viewBorderW;
	 public int avatorBorderW;
	public Config(UZModuleContext uzContext) {
		// Defaults are set before any parsing, so a missing data or styles object leaves them
		// untouched. The fallbacks in the styles block repeat these same values.
		w = UZUtility.dipToPix(300);
		h = UZUtility.dipToPix(370);
		bgColor = "#FFF";
		
		avatorSize = UZUtility.dipToPix(40);
		avatorMarginTop = UZUtility.dipToPix(10);
		
		nameSize = 12;
		nameColor = "#00F";
		nameMarginTop = UZUtility.dipToPix(10);
		
		titleColor = "#00F";
		titleMarginTop = UZUtility.dipToPix(10);
		titleSize = 12;
		
		descriptionSize = 12;
		descriptionColor = "#00F";
		descriptionMarginTop = UZUtility.dipToPix(10);
		
		timerSize = UZUtility.dipToPix(50);
		timerProgressHightlightColor = "#FF0";
		timerProgressNormalColor = "#FF0";
		timerMarginTop = UZUtility.dipToPix(10);
		
		tipsSize = 12;
		tipsColor = "#00F";
		tipsMarginTop = UZUtility.dipToPix(10);
		
		leftBtnW = UZUtility.dipToPix(80);
		leftBtnH = UZUtility.dipToPix(30);
		leftBtnColor = "#FFF";
		leftBtnSize = 12;
		leftBtnCorner = UZUtility.dipToPix(8);
		leftBtnBgColor = "#F00";
		
		rightBtnW = UZUtility.dipToPix(80);
		rightBtnH = UZUtility.dipToPix(30);
		rightBtnColor = "#FFF";
		rightBtnSize = 12;
		rightBtnCorner = UZUtility.dipToPix(8);
		rightBtnBgColor = "#00F";
		rightBtnMarginLeft = UZUtility.dipToPix(20);
		
		viewBorderColor = "#00BFFF";
		avatorBorderColor = "#00BFFF";
		
		viewBorderW = UZUtility.dipToPix(5); 
		avatorBorderW = UZUtility.dipToPix(5);
		
		JSONObject data = uzContext.optJSONObject("data");
		if(data != null){
			
			// Only avator is resolved through makeRealPath; the other data strings are stored as
			// given.
			avator = uzContext.makeRealPath(data.optString("avator"));
			name = data.optString("name");
			title = data.optString("title");
			description = data.optString("description");
			duration =  data.optInt("duration",5000);
			tips = data.optString("tips");
			leftBtnTitle = data.optString("leftBtnTitle");
			rightBtnTitle = data.optString("rightBtnTitle");
		}
		
		JSONObject styles = uzContext.optJSONObject("styles");
		if(styles != null){
			 // Border colours and widths are read directly from styles, not from a sub-object.
			 viewBorderColor = styles.optString("viewBorderColor", "#00BFFF");
			 viewBorderW = UZUtility.dipToPix(styles.optInt("viewBorderW",5));
			 
			 avatorBorderColor = styles.optString("avatorBorderColor", "#00BFFF");
			 avatorBorderW = UZUtility.dipToPix(styles.optInt("avatorBorderW",5));
			 
			 w = UZUtility.dipToPix(styles.optInt("w",300));
			 h = UZUtility.dipToPix(styles.optInt("h", 370));
			 bgColor = styles.optString("bgColor", "#FFF");
			 
			// Each sub-object is optional. When one is absent, its fields keep the defaults above;
			// when one is present, any missing key falls back to the same value.
			JSONObject avator_ = styles.optJSONObject("avator");
			if(avator_ != null){
				avatorSize = UZUtility.dipToPix(avator_.optInt("size", 40));
				avatorMarginTop = UZUtility.dipToPix(avator_.optInt("marginTop",10));
			}
			
			JSONObject name_ = styles.optJSONObject("name");
			if(name_ != null){
				nameColor = name_.optString("color","#00F");
				nameMarginTop = UZUtility.dipToPix(name_.optInt("marginTop",10));
				nameSize = name_.optInt("size", 12);
			}
			
			JSONObject title_ = styles.optJSONObject("title");
			if(title_ != null){
				titleColor = title_.optString("color","#00F");
				titleMarginTop = UZUtility.dipToPix(title_.optInt("marginTop",10));
				titleSize = title_.optInt("size", 12);
			}
			
			JSONObject description_ = styles.optJSONObject("description");
			if(description_ != null){
				descriptionColor = description_.optString("color","#00F");
				descriptionMarginTop = UZUtility.dipToPix(description_.optInt("marginTop",10));
				descriptionSize = description_.optInt("size", 12);
			}
			
			JSONObject timer = styles.optJSONObject("timer");
			if(timer != null){
				timerMarginTop = UZUtility.dipToPix(timer.optInt("marginTop",10));
				// The timer and avatar sizes go through dipToPix, while size in the other blocks
				// is a font size kept as given.
				timerSize = UZUtility.dipToPix(timer.optInt("size", 50));
				// The key is progressHightlightColor, spelled exactly as written here.
				timerProgressHightlightColor = timer.optString("progressHightlightColor","#FF0");
				timerProgressNormalColor = timer.optString("progressNormalColor","#FF0");
			}
			
			JSONObject tips_ = styles.optJSONObject("tips");
			if(tips_ != null){
				tipsColor = tips_.optString("color","#00F");
				tipsMarginTop = UZUtility.dipToPix(tips_.optInt("marginTop",10));
				tipsSize = tips_.optInt("size", 12);
			}
			
			JSONObject leftBtn_ = styles.optJSONObject("leftBtn");
			if(leftBtn_ != null){
				leftBtnBgColor = leftBtn_.optString("bgColor","#F00");
				leftBtnCorner = UZUtility.dipToPix(leftBtn_.optInt("corner",8));
				leftBtnSize = leftBtn_.optInt("size",12);
				leftBtnColor = leftBtn_.optString("color","#FFF");
				leftBtnW = UZUtility.dipToPix(leftBtn_.optInt("w",80));
				leftBtnH = UZUtility.dipToPix(leftBtn_.optInt("h",30));
			}
			
			JSONObject rightBtn_ = styles.optJSONObject("rightBtn");
			if(rightBtn_ != null){
				rightBtnBgColor = rightBtn_.optString("bgColor","#00F");
				rightBtnCorner = UZUtility.dipToPix(rightBtn_.optInt("corner",8));
				rightBtnSize = rightBtn_.optInt("size",12);
				rightBtnColor = rightBtn_.optString("color","#FFF");
				rightBtnW = UZUtility.dipToPix(rightBtn_.optInt("w",80));
				rightBtnH = UZUtility.dipToPix(rightBtn_.optInt("h",30));
				// Only the right button takes a left margin, defaulting to 20 dp.
				rightBtnMarginLeft = UZUtility.dipToPix(rightBtn_.optInt("marginLeft",20));
			}
		}
		// Runs whether or not styles was given. With the defaults and a dipToPix that doubles dp
		// values, this gives 80 - 2 * 10 = 60. A size below twice the border width comes out
		// negative.
		avatorSize = avatorSize - avatorBorderW*2;
	}
}
