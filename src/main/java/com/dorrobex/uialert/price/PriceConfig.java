/*
 * Holds the layout and text options for the price dialog, starting from built-in defaults and
 * overwriting them from the nested "styles" object of the module call. Each nested section (title,
 * content, button, and the button's topDivider) is read only when present. Each key's fallback
 * matches the field's initial value, so a missing section and a section missing that key give the
 * same result. Lengths are converted from dip to pixels, text sizes are kept as given, and colours
 * stay CSS strings for the dialog to parse.
 */
package com.dorrobex.uialert.price;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONObject;

public class PriceConfig {
    public UZModuleContext uzContext;
    public int w = UZUtility.dipToPix(250);
    public int h = UZUtility.dipToPix(300);
    public String bg = "#FFF";

    /**
     * Stays null unless styles.title is present; it is read from that object's "text" key.
     */
    public String title;
    public String titleColor = "#000";
    public int titleSize = 14;
    public int titleMarginT = UZUtility.dipToPix(15);

    public int contentW = UZUtility.dipToPix(180);
    public int contentH = UZUtility.dipToPix(30);
    public String contentBg = "#eee";
    /**
     * Read from the "content" key of styles.content, not from "text" as for the title and button.
     */
    public String content;
    public String contentColor = "#000";
    public int contentSize = 14;
    public int contentMarginT = UZUtility.dipToPix(15);

    public int btnW = UZUtility.dipToPix(180);
    public int btnH = UZUtility.dipToPix(45);
    public String btnText;
    public String btnTextColor = "#000";
    public int btnTextSize = 14;
    public int btnMarginB = UZUtility.dipToPix(15);
    /**
     * Fully transparent by default, so the button shows the panel colour behind it.
     */
    public String btnBg = "rgba(0,0,0,0)";

    /**
     * Unlike the other lengths this is not converted, so it is used as a raw pixel height.
     */
    public int topDividerSize = 1;
    public String topDividerColor = "#000";
    public int topDividerMarginB = UZUtility.dipToPix(15);

    public String mask;
    public PriceConfig(UZModuleContext uzContext ){
        this.uzContext = uzContext;
        mask = uzContext.optString("mask");
        JSONObject styleObj = uzContext.optJSONObject("styles");
        if( styleObj != null ){
            // Example: styles {"w": 300} gives w = dipToPix(300) and h = dipToPix(300) from the
            // fallback, while every other field keeps its initial value.
            w = UZUtility.dipToPix( styleObj.optInt("w",250) );
            h = UZUtility.dipToPix( styleObj.optInt("h",300) );
            bg = styleObj.optString("bg","#FFF");

            JSONObject titleObj = styleObj.optJSONObject("title");
            if( titleObj != null ){
                title = titleObj.optString("text");
                titleColor = titleObj.optString("textColor","#000");
                titleSize = titleObj.optInt("textSize",14);
                titleMarginT = UZUtility.dipToPix( titleObj.optInt("marginT", 15) );
            }
            JSONObject contentObj = styleObj.optJSONObject("content");
            if( contentObj != null ){
                contentW = UZUtility.dipToPix(contentObj.optInt("w",180));
                contentH = UZUtility.dipToPix(contentObj.optInt("h",30));
                contentBg = contentObj.optString("bg","#eee");
                content = contentObj.optString("content");
                contentColor = contentObj.optString("textColor","#000");
                contentSize = contentObj.optInt("textSize",14);
                contentMarginT = UZUtility.dipToPix( contentObj.optInt("marginT", 15) );
            }
            JSONObject btnObj = styleObj.optJSONObject("button");
            if( btnObj != null ){
                btnW = UZUtility.dipToPix(btnObj.optInt("w",180));
                btnH = UZUtility.dipToPix(btnObj.optInt("h",45));
                btnText = btnObj.optString("text");
                btnTextColor = btnObj.optString("textColor","#000");
                btnTextSize = btnObj.optInt("textSize",14);
                btnMarginB = UZUtility.dipToPix( btnObj.optInt("marginB", 15) );
                btnBg = btnObj.optString("bg","rgba(0,0,0,0)");

                JSONObject topDividerObj = btnObj.optJSONObject("topDivider");
                if( topDividerObj != null ){
                    topDividerSize =  topDividerObj.optInt("size",1);
                    topDividerColor =  topDividerObj.optString("color","#000");
                    topDividerMarginB = UZUtility.dipToPix( topDividerObj.optInt("marginB", 15) );
                }
            }
        }
    }
}
