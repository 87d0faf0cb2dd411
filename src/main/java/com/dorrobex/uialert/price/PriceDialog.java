/*
 * Builds the price dialog: a sized, coloured panel holding a title, a content box, a divider and a
 * button, drawn over a full-screen mask. initView copies every value from PriceConfig onto the
 * views of the layout resource. It then reports "show" and attaches the handlers that report "ok"
 * for the button and "mask" for taps outside the panel. Results go out as {"eventType": ...}
 * through the config's module context.
 */
package com.dorrobex.uialert.price;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.uialert.R;
import com.dorrobex.uialert.base.DialogBase;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceDialog extends DialogBase {
    private PriceConfig config;
    public PriceDialog(Context context, PriceConfig config) {
        super(context);
        this.config = config;
    }
    @Override
    public int getViewId() {
        return R.layout.price_dialog_layout;
    }

    @Override
    public void initView(View dialogView) {
        View dialogLayout = dialogView.findViewById(R.id.dialogLayout);
        // Width and height are written straight into the existing layout params, already in pixels
        // from PriceConfig.
        dialogLayout.getLayoutParams().width = config.w;
        dialogLayout.getLayoutParams().height = config.h;
        dialogLayout.setBackgroundColor( UZUtility.parseCssColor( config.bg));
        TextView titleTextView = dialogView.findViewById(R.id.title);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleTextView.getLayoutParams();
        layoutParams.topMargin = config.titleMarginT;
        titleTextView.setText(config.title);
        titleTextView.setTextColor( UZUtility.parseCssColor( config.titleColor ));
        // Sizes are passed as given, so TextView treats them as scaled pixels: a titleSize of 14
        // shows as 14sp.
        titleTextView.setTextSize(config.titleSize);
        TextView contentTextView = dialogView.findViewById(R.id.content);
        layoutParams = (RelativeLayout.LayoutParams)contentTextView.getLayoutParams();
        layoutParams.topMargin = config.contentMarginT;
        // The content box gets its own fixed width and height, independent of the panel size.
        layoutParams.width = config.contentW;
        layoutParams.height = config.contentH;
        contentTextView.setBackgroundColor( UZUtility.parseCssColor( config.contentBg ));
        contentTextView.setTextColor( UZUtility.parseCssColor(config.contentColor));
        contentTextView.setTextSize(config.contentSize);
        contentTextView.setText( config.content );
        View topDivider = dialogView.findViewById(R.id.topDivider);
        // The divider's thickness is its height in raw pixels, so a size of 1 gives a one-pixel
        // line.
        topDivider.getLayoutParams().height = config.topDividerSize;
        topDivider.setBackgroundColor( UZUtility.parseCssColor(config.topDividerColor) );
        layoutParams = (RelativeLayout.LayoutParams) topDivider.getLayoutParams();
        layoutParams.bottomMargin = config.topDividerMarginB;
        TextView buttonView = dialogView.findViewById(R.id.button);
        layoutParams = (RelativeLayout.LayoutParams)buttonView.getLayoutParams();
        layoutParams.width = config.btnW;
        layoutParams.height = config.btnH;
        layoutParams.bottomMargin = config.btnMarginB;
        buttonView.setText( config.btnText );
        buttonView.setTextColor( UZUtility.parseCssColor(config.btnTextColor) );
        buttonView.setTextSize( config.btnTextSize );
        buttonView.setBackgroundColor( UZUtility.parseCssColor( config.btnBg ));
        // The root view is the mask, so this colour fills everything outside the panel.
        dialogView.setBackgroundColor( UZUtility.parseCssColor(config.mask) );
        // "show" goes out before any click handler is attached, so it comes before any click
        // event.
        callback(config.uzContext,"show");
        buttonView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback(config.uzContext,"ok");
            }
        });
        // The panel takes the taps that its title and content leave, so only taps outside it
        // report "mask".
        dialogLayout.setClickable(true);
        dialogView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback(config.uzContext,"mask");
            }
        });
    }
    /**
     * Each call sends one result carrying only the event type, for example {"eventType":"ok"}.
     */
    public void callback(UZModuleContext uzContext,String eventType){
        JSONObject ret = new JSONObject();
        try {
            ret.put("eventType",eventType);
            uzContext.success(ret,false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
