/*
 * Reads the options of one tips dialog from a module call into public fields, which the tips
 * dialog reads when it builds its view. The field initializers hold the defaults. The constructor
 * overwrites only the fields whose enclosing "styles", "image", "content" or "button" object is
 * present. Widths, heights, margins and corners are converted from dp to pixels here, while the
 * two text sizes stay as raw numbers.
 */
package com.dorrobex.uialert.showTips;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONObject;

public class ShowTipsConfig {
    /**
     * Pixel defaults are computed when the object is created, so they use the current screen
     * density.
     */
    public int w = UZUtility.dipToPix(250);
    public int h = UZUtility.dipToPix(300);
    public int imageH = UZUtility.dipToPix(100);
    public String contentColor = "#000";
    /**
     * Unlike the pixel fields, this is not converted, so the dialog passes it straight to
     * setTextSize.
     */
    public int contentSize = 12;
    public String content;
    public int contentMarginTop = UZUtility.dipToPix(20);
    public int btnW = UZUtility.dipToPix(80);
    public int btnH = UZUtility.dipToPix(30);
    public String btnColor = "#FFF";
    public int btnSize = 12;
    public String btnTitle;
    public String btnBg = "#00F";
    public int btnMarginB = UZUtility.dipToPix(15);
    public int btnCorner = UZUtility.dipToPix(5);
    public String mask;
    public String imagePath;
    /**
     * Kept so the dialog can resolve the image path and send its events back to the same call.
     */
    public UZModuleContext uzContext;

    public ShowTipsConfig(UZModuleContext moduleContext) {
        this.uzContext = moduleContext;

        // These four text options are read whether or not a "styles" object is sent.
        mask = moduleContext.optString("mask");
        imagePath = moduleContext.optString("imagePath");
        content = moduleContext.optString("content");
        btnTitle = moduleContext.optString("btnTitle");
        JSONObject styles = moduleContext.optJSONObject("styles");
        if (styles != null) {
            // Each fallback matches the field default, so a present object with a missing key
            // gives the same value as an absent object, e.g. no "w" still gives 250 dp.
            w = UZUtility.dipToPix(styles.optInt("w", 250));
            h = UZUtility.dipToPix(styles.optInt("h", 300));
            JSONObject image = styles.optJSONObject("image");
            if (image != null) {
                imageH = UZUtility.dipToPix(image.optInt("h", 100));
            }
            JSONObject content = styles.optJSONObject("content");
            if (content != null) {
                contentColor = content.optString("color", "#000");
                contentSize = content.optInt("size", 12);
                contentMarginTop = UZUtility.dipToPix(content.optInt("marginTop", 20));
            }
            JSONObject btn = styles.optJSONObject("button");
            if (btn != null) {
                btnW = UZUtility.dipToPix(btn.optInt("w", 80));
                btnH = UZUtility.dipToPix(btn.optInt("h", 30));
                btnColor = btn.optString("color", "#FFF");
                btnSize = btn.optInt("size", 12);
                btnBg = btn.optString("bgColor", "#00F");
                btnMarginB = UZUtility.dipToPix(btn.optInt("marginBottom", 15));
                btnCorner = UZUtility.dipToPix(btn.optInt("corner", 5));
            }
        }

    }
}
