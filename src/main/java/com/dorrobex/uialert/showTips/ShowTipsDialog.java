/*
 * Builds the tips dialog's view from a ShowTipsConfig and reports what the user does. The base
 * class inflates the layout named by getViewId and hands it to initView. initView sizes and styles
 * the dialog box, image, text and button, then wires the clicks. Every event goes through
 * callback, which sends an object holding an eventType to the config's module context: "show" once
 * at the end of initView, "mask" on a backdrop tap and "ok" on a button tap.
 */
package com.dorrobex.uialert.showTips;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.dorrobex.uialert.R;
import com.dorrobex.uialert.base.DialogBase;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowTipsDialog extends DialogBase {
    private ShowTipsConfig mConfig;

    public ShowTipsDialog(Context context, ShowTipsConfig config) {
        super(context);
        this.mConfig = config;
    }

    @Override
    public int getViewId() {
        return R.layout.show_tips_layout;
    }

    @Override
    public void initView(View view) {
        //弹层
        View dialogLayout = view.findViewById(R.id.dialogLayout);
        // The config values are already pixels, so they are assigned without conversion.
        dialogLayout.getLayoutParams().width = mConfig.w;
        dialogLayout.getLayoutParams().height = mConfig.h;
        //图片
        ImageView image = (ImageView) view.findViewById(R.id.image);
        image.getLayoutParams().height = mConfig.imageH;
        // The script-side path is first resolved to a real path by the module context, then loaded
        // as a local bitmap.
        Bitmap bmp = UZUtility.getLocalImage(mConfig.uzContext.makeRealPath(mConfig.imagePath));
        Drawable bd = new BitmapDrawable(bmp);
        image.setBackgroundDrawable(bd);
        //内容
        TextView contentTxt = (TextView) view.findViewById(R.id.content);
        ((LayoutParams) contentTxt.getLayoutParams()).topMargin = mConfig.contentMarginTop;
        contentTxt.setTextColor(UZUtility.parseCssColor(mConfig.contentColor));
        // The one-argument setTextSize takes scaled sp units, so contentSize and btnSize are sp
        // while the other sizes are pixels.
        contentTxt.setTextSize(mConfig.contentSize);
        contentTxt.setText(mConfig.content);
        //按钮
        Button btn = (Button) view.findViewById(R.id.button);
        LayoutParams ll = (LayoutParams) btn.getLayoutParams();
        ll.width = mConfig.btnW;
        ll.height = mConfig.btnH;
        ll.bottomMargin = mConfig.btnMarginB;
        btn.setTextColor(UZUtility.parseCssColor(mConfig.btnColor));
        btn.setTextSize(mConfig.btnSize);
        //为按钮设置背景
        GradientDrawable btnBgDrawable = new GradientDrawable();
        btnBgDrawable.setColor(UZUtility.parseCssColor(mConfig.btnBg));
        btnBgDrawable.setCornerRadius(mConfig.btnCorner);
        btn.setBackgroundDrawable(btnBgDrawable);
        btn.setText(mConfig.btnTitle);
        //mask
        dialogLayout.setClickable(true);
        // The root view fills the area around the dialog, so painting it with the mask colour
        // forms the backdrop.
        view.setBackgroundColor(UZUtility.parseCssColor(mConfig.mask));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback(mConfig.uzContext, "mask");
            }
        });
        //按钮
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback(mConfig.uzContext, "ok");
            }
        });
        // Sent while the view is still being built, so it always arrives before any click event.
        callback(mConfig.uzContext, "show");
    }

    public void callback(UZModuleContext uzContext, String eventType) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("eventType", eventType);
            uzContext.success(ret, false);
        } catch (JSONException e) {
            // If the JSON cannot be built, the trace is printed and no event is sent.
            e.printStackTrace();
        }
    }

}
