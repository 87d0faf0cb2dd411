/*
 * Shows a single-button hint box over a full-screen mask and reports taps back to script. initView
 * copies every HintConfig value onto the inflated views, wires click listeners on the mask, the
 * lower text and the button, and finally sends a show event. Each event is a JSON object with one
 * eventType field, sent through the same UZModuleContext, so script sees show first and then ok,
 * text or mask for each tap.
 */
package com.dorrobex.uialert.hint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrobex.uialert.R;
import com.dorrobex.uialert.base.DialogBase;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class HintDialog extends DialogBase {
	private HintConfig mConfig;
	public HintDialog(Context context, HintConfig hintConfig) {
		super(context);
		mConfig = hintConfig;
	}

	@Override
	public int getViewId() {
		return R.layout.hint_dialog_layout;
	}

	@Override
	public void initView(View mContainerView) {
		View dialogLayout = mContainerView.findViewById(R.id.dialogLayout);
		dialogLayout.getLayoutParams().width = mConfig.w;
		dialogLayout.getLayoutParams().height = mConfig.h;
		setBackground(dialogLayout, mConfig.bg);
		
		TextView content = (TextView)mContainerView.findViewById(R.id.content);
		// The content, button and text views must sit directly in a LinearLayout in
		// hint_dialog_layout, or these casts fail. Their params are edited in place, which takes
		// effect because initView runs from onCreate before the first layout pass.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)content.getLayoutParams();
		params.topMargin = mConfig.contentMarginT;
		params.leftMargin = mConfig.contentMarginL;
		params.rightMargin = mConfig.contentMarginR;
		
		content.setTextColor(UZUtility.parseCssColor(mConfig.contentColor));
		// setTextSize with a plain number is taken in sp, matching the raw sizes HintConfig keeps.
		content.setTextSize(mConfig.contentSize);
		content.setText(mConfig.content);
		
		Button btn = (Button)mContainerView.findViewById(R.id.btn);
		LinearLayout.LayoutParams blp = (LinearLayout.LayoutParams)btn.getLayoutParams();
		blp.width = mConfig.btnW;
		blp.height = mConfig.btnH;
		blp.topMargin = mConfig.btnMarginT;
		btn.setTextSize(mConfig.btnSize);
		btn.setTextColor(UZUtility.parseCssColor(mConfig.btnColor));
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(UZUtility.parseCssColor(mConfig.btnBgColor));
		gd.setCornerRadius(mConfig.btnCorner);
		btn.setBackgroundDrawable(gd);
		btn.setText(mConfig.btnText);
		
		TextView text = (TextView)mContainerView.findViewById(R.id.text);
		text.setText(mConfig.text);
		text.setTextColor(UZUtility.parseCssColor(mConfig.textColor));
		text.setTextSize(mConfig.textSize);
		LinearLayout.LayoutParams tlp = (LinearLayout.LayoutParams)text.getLayoutParams();
		tlp.topMargin = mConfig.textMarginT;
		
		// The root is the full-screen mask. The box takes the taps that its parts leave, so only
		// taps outside it report "mask".
		dialogLayout.setClickable(true);
		// mask is parsed only as a CSS colour; unlike bg, it is never tried as an image path.
		mContainerView.setBackgroundColor(UZUtility.parseCssColor(mConfig.mask));
		mContainerView.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				callback(mConfig.uzContext, "mask");
			}
		});
		
		text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				callback(mConfig.uzContext, "text");
			}
		});
		
		btn.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				callback(mConfig.uzContext,"ok");
			}
		});
		// Sent last, after every view is configured.
		callback(mConfig.uzContext, "show");
	}
	
	public void setBackground(View view,String bg) {
		// bg is tried first as a local image path resolved by makeRealPath. When no bitmap comes
		// back, the same string is parsed as a CSS colour, so one field takes either form.
		Bitmap img = UZUtility.getLocalImage(mConfig.uzContext.makeRealPath(bg));
		if (img != null) {
			view.setBackgroundDrawable(new BitmapDrawable(img));
		} else {
			view.setBackgroundColor(UZUtility.parseCssColor(bg));
		}
	}
	
	public void callback(UZModuleContext uzContext , String eventType){
		JSONObject ret = new JSONObject();
		try {
			ret.put("eventType",eventType);
			uzContext.success(ret,false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
