/*
 * Shows a payment-success dialog configured from a PaySuccessConfig: initView sizes and paints the
 * panel, styles the title, info and price texts, and places a square close image. User actions go
 * back as {"eventType": ...} JSON through the config's module context: "show" once set up, "close"
 * from the close image and "mask" from taps on the root view. setBackground accepts either an
 * image path or a CSS color for the panel.
 */
package com.dorrobex.uialert.paySuccess;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.uialert.R;
import com.dorrobex.uialert.base.DialogBase;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccessDialog extends DialogBase{
	/**
	 * Read by every step of initView and by the listeners it installs.
	 */
	private  PaySuccessConfig mConfig=null;
	public PaySuccessDialog(Context context,PaySuccessConfig config) {
		super(context);
		mConfig=config;
	}

	@Override
	public int getViewId() {
		return R.layout.pay_success_layout;
	}

	@Override
	public void initView(View v) {
		View dialogLayout=v.findViewById(R.id.dialogLayout);
		RelativeLayout.LayoutParams dialogLayoutParams=(RelativeLayout.LayoutParams) dialogLayout.getLayoutParams();
		// Already pixels, since PaySuccessConfig converts them with dipToPix.
		dialogLayoutParams.width=mConfig.w;
		dialogLayoutParams.height=mConfig.h;
		setBackground(dialogLayout, mConfig.bg);
		TextView title=(TextView) v.findViewById(R.id.title);
		RelativeLayout.LayoutParams titleParams=(RelativeLayout.LayoutParams) title.getLayoutParams();
		titleParams.topMargin=mConfig.titleMarginT;
		titleParams.rightMargin=mConfig.titleMarginR;
		title.setTextColor(UZUtility.parseCssColor(mConfig.titleColor));
		title.setTextSize(mConfig.titleSize);
		// Left gravity is used only for "left"; "right", "" and any other string give right.
		if("left".equals(mConfig.titleAlign)){
			title.setGravity(Gravity.LEFT);
		}else if("right".equals(mConfig.titleAlign)){
			title.setGravity(Gravity.RIGHT);
		}else{
			title.setGravity(Gravity.RIGHT);
		}
		title.setText(mConfig.title);
		TextView info=(TextView) v.findViewById(R.id.info);
		RelativeLayout.LayoutParams infoParams=(RelativeLayout.LayoutParams) info.getLayoutParams();
		infoParams.topMargin=mConfig.infoMarginT;
		info.setText(mConfig.infoText);
		info.setTextColor(UZUtility.parseCssColor(mConfig.infoColor));
		info.setTextSize(mConfig.infoSize);
		TextView price=(TextView) v.findViewById(R.id.price);
		RelativeLayout.LayoutParams priceParams=(RelativeLayout.LayoutParams) price.getLayoutParams();
		priceParams.topMargin=mConfig.priceMarginT;
		price.setText(mConfig.priceText);
		price.setTextColor(UZUtility.parseCssColor(mConfig.priceColor));
		price.setTextSize(mConfig.priceSize);
		ImageView closeBtn=(ImageView) v.findViewById(R.id.closeBtn);
		RelativeLayout.LayoutParams closeBtnParams=(RelativeLayout.LayoutParams) closeBtn.getLayoutParams();
		// Width and height both use closeBtnSize, so the button is square.
		closeBtnParams.width=mConfig.closeBtnSize;
		closeBtnParams.height=mConfig.closeBtnSize;
		closeBtnParams.bottomMargin=mConfig.closeBtnMarginB;
		closeBtn.setImageBitmap(UZUtility.getLocalImage(mConfig.closeBtnImg));
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				callback(mConfig.mUZContext,"close");
			}
		});
		// The root view is painted with the mask color, and taps on it report "mask". The panel
		// takes the taps that its texts leave.
		dialogLayout.setClickable(true);
		v.setBackgroundColor(UZUtility.parseCssColor(mConfig.mask));
		// Sent before the mask listener below is attached.
		callback(mConfig.mUZContext, "show");
		// Standard Dialog behaviour: touches outside the dialog window cancel it, apart from the
		// mask listener below.
		setCanceledOnTouchOutside(true);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				callback(mConfig.mUZContext,"mask");
			}
		});
	}
	public void setBackground(View v, String color) {
		// The string is tried as an image path first; it is parsed as a CSS color only when
		// getLocalImage returns null.
		Bitmap bitmap = UZUtility.getLocalImage(mConfig.mUZContext.makeRealPath(color));
		if (bitmap != null) {
			BitmapDrawable drawable = new BitmapDrawable(bitmap);
			v.setBackgroundDrawable(drawable);
		} else {
			v.setBackgroundColor(UZUtility.parseCssColor(color));
		}
	}
	
	/**
	 * Takes the module context as a parameter, and every call in this class passes
	 * mConfig.mUZContext.
	 */
	public void callback(UZModuleContext moduleContext,String eventType){
		JSONObject ret=new JSONObject();
		try {
			ret.put("eventType", eventType);
			moduleContext.success(ret, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}
