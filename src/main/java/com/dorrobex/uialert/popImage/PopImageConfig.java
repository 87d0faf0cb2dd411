/*
 * Reads the pop-image options from the module call once, resolving the image path and converting
 * the requested width and height from dip to pixels, so PopImageDialog can use the fields
 * directly.
 */
package com.dorrobex.uialert.popImage;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

public class PopImageConfig {
    public UZModuleContext uzContext;
    public String mask;
    public String rawPath;
    public String imagePath;
    public int imageW;
    public int imageH;
    public boolean showAPNG;
    public PopImageConfig( UZModuleContext uzContext ){
        this.uzContext = uzContext;
        mask = uzContext.optString("mask");
        // The path is also kept as given, with a default, so the dialog can test its scheme before
        // choosing how to load it.
        rawPath =  uzContext.optString("imagePath","");
        imagePath = uzContext.makeRealPath( uzContext.optString("imagePath") );
        imageW = UZUtility.dipToPix( uzContext.optInt("imageW") );
        imageH = UZUtility.dipToPix( uzContext.optInt("imageH") );
        showAPNG = uzContext.optBoolean("showAPNG");
    }
}
