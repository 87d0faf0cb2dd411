/*
 * Builds a payment-options dialog from a PayOptionsDialogConfig. initView looks up the views of
 * pay_options_dialog_layout, sizes and styles the panel, titles and bottom button, and adds one
 * icon per configured pay item. The icons act as a single-choice group: a tap resets all of them
 * through resetView, then selects the tapped one and reports its index. Events go back to the
 * caller as JSON through the config's module context: "show" once the view is built, {"index": n}
 * on a selection and "ok" from the button.
 */
package com.dorrobex.uialert.payOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.uialert.R;
import com.dorrobex.uialert.base.DialogBase;
import com.dorrobex.uialert.payDialog.PayItem;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOptionsDialog extends DialogBase{
	/**
	 * Supplies every size, color, text and pay item that initView uses; it is set once in the
	 * constructor.
	 */
	private PayOptionsDialogConfig mConfig;
	public PayOptionsDialog(Context context,PayOptionsDialogConfig config) {
		super(context);
		mConfig=config;
	}
	/**
	 * Holds one ImageView per pay item, added in list order, so index i here matches index i of
	 * mConfig.payItemList.
	 */
	private ArrayList<ImageView>payItemViews=new ArrayList<ImageView>();
	@Override
	public int getViewId() {
		return R.layout.pay_options_dialog_layout;
	}

	@Override
	public void initView(View v) {
		View dialogLayout=v.findViewById(R.id.dialogLayout);
		RelativeLayout.LayoutParams dialogLayoutParams=(RelativeLayout.LayoutParams) dialogLayout.getLayoutParams();
		dialogLayoutParams.width=mConfig.w;
		dialogLayoutParams.height=mConfig.h;
		// bg may be an image path or a CSS color; setBackground decides which.
		setBackground(dialogLayout, mConfig.bg);
		TextView title=(TextView) v.findViewById(R.id.title);
		RelativeLayout.LayoutParams titleParams=(RelativeLayout.LayoutParams) title.getLayoutParams();
		titleParams.topMargin=mConfig.titleMarginT;
		// Text sizes are passed without conversion, and TextView.setTextSize treats the number as
		// sp.
		title.setTextSize(mConfig.titleSize);
		title.setTextColor(UZUtility.parseCssColor(mConfig.titleColor));
		title.setText(mConfig.title);
		TextView subTitle=(TextView) v.findViewById(R.id.subTitle);
		RelativeLayout.LayoutParams subTitleParams=(RelativeLayout.LayoutParams) subTitle.getLayoutParams();
		subTitleParams.topMargin=mConfig.subTitleMarginT;
		subTitle.setTextSize(mConfig.subTitleSize);
		subTitle.setTextColor(UZUtility.parseCssColor(mConfig.subTitleColor));
		subTitle.setText(mConfig.subTitle);
		LinearLayout payOptionsContainer=(LinearLayout) v.findViewById(R.id.payOptionsContainer);
		// With no pay items the container stays empty, and only the texts and the button show.
		for(int i=0;i<mConfig.payItemList.size();i++){
			final PayItem payItem=mConfig.payItemList.get(i);
			final ImageView item=new ImageView(getContext());
			// Final copy of i for the click listener, which reports it as the selected index.
			final int index=i;
			item.setScaleType(ImageView.ScaleType.FIT_XY);
			// Each icon is a square, payItemIconSize wide and high, and FIT_XY stretches the
			// bitmap to fill it.
			LinearLayout.LayoutParams payItemLayoutParams=new LinearLayout.LayoutParams(mConfig.payItemIconSize, mConfig.payItemIconSize);
			payItemLayoutParams.leftMargin=mConfig.payItemMarginL;
			payItemLayoutParams.topMargin=mConfig.payItemMarginT;
			payItemLayoutParams.rightMargin=mConfig.payItemMarginR;
			item.setLayoutParams(payItemLayoutParams);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Every icon is first redrawn with its normal image and unselected, then this
					// icon's earlier flag toggles. A second tap on the same icon deselects it and
					// sends no callback.
					boolean selected=item.isSelected();
					// The flag is read before this call because resetView clears it on every icon,
					// this one included.
					resetView();
					if(selected){
						item.setImageBitmap(UZUtility.getLocalImage(payItem.img));
						item.setSelected(false);
					}else{
						item.setImageBitmap(UZUtility.getLocalImage(payItem.imgSelected));
						item.setSelected(true);
						// Only a newly selected icon reports its index; for the third icon this
						// sends {"index": 2}.
						callback(index);
					}
				}
			});
			item.setImageBitmap(UZUtility.getLocalImage(payItem.img));
			payItemViews.add(item);
			payOptionsContainer.addView(item);
		}
		Button bottomBtn=(Button) v.findViewById(R.id.bottomBtn);
		RelativeLayout.LayoutParams bottomBtnParams=(RelativeLayout.LayoutParams) bottomBtn.getLayoutParams();
		bottomBtnParams.width=mConfig.bottomBtnW;
		bottomBtnParams.height=mConfig.bottomBtnH;
		bottomBtnParams.bottomMargin=mConfig.bottomBtnMarginB;
		bottomBtn.setTextSize(mConfig.bottomBtnTitleSize);
		bottomBtn.setTextColor(UZUtility.parseCssColor(mConfig.bottomBtnTitleColor));
		GradientDrawable gd = new GradientDrawable();//创建drawable
		gd.setColor(UZUtility.parseCssColor(mConfig.bottomBtnBg));
		gd.setCornerRadius(mConfig.bottomBtnCorner);
		bottomBtn.setBackgroundDrawable(gd);
		bottomBtn.setText(mConfig.bottomBtnTitle);
		bottomBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The button reports "ok" whichever icon is selected, or when none is.
				callback("ok");
			}
		});
		callback("show");
		
	}
	public void callback(String eventType){
		JSONObject ret=new JSONObject();
		try {
			ret.put("eventType", eventType);
			mConfig.uzContext.success(ret, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Overload for selections: the JSON carries only the index and no eventType.
	 */
	public void callback(int index){
		JSONObject ret=new JSONObject();
		try {
			ret.put("index", index);
			mConfig.uzContext.success(ret, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void setBackground(View v, String color) {
		// The string is tried as an image path first; it is parsed as a CSS color only when
		// getLocalImage returns null.
		Bitmap bitmap = UZUtility.getLocalImage(mConfig.uzContext.makeRealPath(color));
		if (bitmap != null) {
			BitmapDrawable drawable = new BitmapDrawable(bitmap);
			v.setBackgroundDrawable(drawable);
		} else {
			v.setBackgroundColor(UZUtility.parseCssColor(color));
		}
	}
	/**
	 * Restores the images and clears the selected flags.
	 */
	public void resetView(){
		for(int i=0;i<payItemViews.size();i++){
			// Relies on payItemViews and payItemList sharing indexes, so icon i gets the normal
			// image of item i.
			payItemViews.get(i).setImageBitmap(UZUtility.getLocalImage(mConfig.payItemList.get(i).img));
			payItemViews.get(i).setSelected(false);
		}
	}
}
