/*
 * Collects what the selection dialog needs from the module call: the title, mask colour, initially
 * selected index, the list texts, and style values that begin as defaults. Only the "text" of each
 * entry in "datas" is kept, in order, so a row's position in listData is the index later reported
 * on click. Style sections are read only when present, and each fallback equals the field's
 * initial value. Lengths pass through dipToPix, while text sizes and the divider size are kept as
 * given.
 */
package com.dorrobex.uialert.selectedList;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectedConfig {
    public UZModuleContext uzContext;
    public String title;
    public String mask;
    /**
     * Created empty, so the adapter sees zero rows when "datas" is absent.
     */
    public ArrayList<String> listData = new ArrayList<>();
    /**
     * Compared with row positions by the adapter; a value matching no row, such as -1 or one past
     * the end, leaves every row without the icon.
     */
    public int selectedIndex;

    public int w = UZUtility.dipToPix(250);
    public int h = UZUtility.dipToPix(400);
    public String bg = "#FFF";
    
    public int titleMarginTop = UZUtility.dipToPix(10);
    public int titleMarginBottom = UZUtility.dipToPix(10);
    public String titleColor = "#000";
    public int titleSize = 14;

    public String itemBg = "#FFF";
    public int itemH = UZUtility.dipToPix(50);
    public String itemTextColor = "#000";
    public int itemTextSize = 12;
    public int itemTextMarginL = UZUtility.dipToPix(15);

    public int itemIconSize = UZUtility.dipToPix(30);
    public int itemIconMarginR = UZUtility.dipToPix(20);
    /**
     * Only set when styles.item.icon is present; the adapter resolves it through makeRealPath for
     * the selected row.
     */
    public String itemIconPath;

    public String dividerColor = "#eee";
    public int dividerSize = 1;

    public SelectedConfig( UZModuleContext uzContext ){
        this.uzContext = uzContext;
        title = uzContext.optString("title");
        mask = uzContext.optString("mask");
        selectedIndex = uzContext.optInt("selectedIndex");
        JSONArray datasArr = uzContext.optJSONArray("datas");
        if( datasArr != null ){
            // Example: datas [{"text":"A"},{"text":"B"}] yields listData ["A","B"], with "B" at
            // index 1.
            for( int index = 0; index < datasArr.length(); index++ ){
                JSONObject dataObj = datasArr.optJSONObject(index);
                String text = dataObj.optString("text");
                listData.add( text );
            }
        }
        
        JSONObject styleObj = uzContext.optJSONObject("styles");
        if( styleObj != null ){
            w = UZUtility.dipToPix(styleObj.optInt("w",250));
            h = UZUtility.dipToPix(styleObj.optInt("h",400));
            bg = styleObj.optString("bg","#FFF");

            JSONObject titleObj = styleObj.optJSONObject("title");
            if( titleObj != null ){
                titleMarginTop = UZUtility.dipToPix( titleObj.optInt("marginTop", 10) );
                titleMarginBottom =  UZUtility.dipToPix(titleObj.optInt("marginBottom",10));
                // The title's text keys here are "color" and "size", not the "textColor" and
                // "textSize" that PriceConfig reads.
                titleColor = titleObj.optString("color","#000");
                titleSize = titleObj.optInt("size",14);
            }

            JSONObject itemObj = styleObj.optJSONObject("item");
            if( itemObj != null ){
                itemBg = itemObj.optString("bg","#FFF");
                itemH = UZUtility.dipToPix(itemObj.optInt("h",50));
                JSONObject itemTextObj = itemObj.optJSONObject("text");
                if( itemTextObj != null ){
                    itemTextColor = itemTextObj.optString("color","#000");
                    itemTextSize = itemTextObj.optInt("size",12);
                    itemTextMarginL = UZUtility.dipToPix( itemTextObj.optInt("marginL", 15) );
                }
                JSONObject itemIconObj = itemObj.optJSONObject("icon");
                if( itemIconObj != null ){
                    itemIconSize = UZUtility.dipToPix(itemIconObj.optInt("size",30));
                    itemIconMarginR = UZUtility.dipToPix( itemIconObj.optInt("marginRight", 20) );
                    itemIconPath = itemIconObj.optString("iconPath");
                }

                JSONObject itemDividerObj = itemObj.optJSONObject("divider");
                if( itemDividerObj != null ){
                    // Kept in raw pixels, unlike the other lengths.
                    dividerSize = itemDividerObj.optInt("size",1);
                    dividerColor = itemDividerObj.optString("color","#eee");
                }
            }
        }
    }
}
