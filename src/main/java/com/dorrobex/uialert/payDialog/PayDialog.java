/*
 * Builds a payment-choice dialog from a PayDialogConfig and reports the user's actions back
 * through the config's module context. initView applies the config's sizes, colours and texts to
 * the card, title, bottom buttons and dividers, and adds one ImageView per pay item to the options
 * container. Each icon is tagged with its list position, so a click can store it in selectedIndex.
 * resetView and defaultSelect swap icons between their normal and selected bitmaps using the same
 * index into payItemList, so payItemViews and payItemList must stay in the same order. Events go
 * out as JSON objects carrying an eventType and, for the buttons, the selected index.
 */
package com.dorrobex.uialert.payDialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.uialert.R;
import com.dorrobex.uialert.base.DialogBase;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PayDialog extends DialogBase {

	private PayDialogConfig mConfig;
	/**
	 * Icons in the same order as mConfig.payItemList, so index i of one matches index i of the
	 * other; resetView and defaultSelect rely on this.
	 */
	private ArrayList<ImageView> payItemViews;
	/**
	 * Position of the last clicked icon, sent with the left and right button events. It starts at
	 * 0, so a button tapped before any icon click reports 0, the same icon that defaultSelect
	 * highlights, and it also reports 0 when there are no pay items.
	 */
	private int selectedIndex;

	public PayDialog(Context context, PayDialogConfig config) {
		super(context);
		selectedIndex = 0;
		payItemViews = new ArrayList<>();
		this.mConfig = config;
	}

	@Override
	public int getViewId() {
		return R.layout.pay_dialog_layout;
	}

	@Override
	public void initView(View contentView) {
		View dialogLayout = contentView.findViewById(R.id.dialogLayout);
		// The cast requires the card's parent in the layout to be a RelativeLayout; the sizes are
		// written into the existing params object and apply when the view is next laid out.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dialogLayout.getLayoutParams();
		params.width = mConfig.w;
		params.height = mConfig.h;
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(UZUtility.parseCssColor(mConfig.bg));
		// The card's corner radius is fixed at 10 dp, unlike the button corners, which come from
		// the config.
		drawable.setCornerRadius(UZUtility.dipToPix(10));
		dialogLayout.setBackgroundDrawable(drawable);

		// 标题
		TextView title = (TextView) contentView.findViewById(R.id.title);
		title.setText(mConfig.title);
		title.setTextSize(mConfig.titleSize);
		title.setTextColor(UZUtility.parseCssColor(mConfig.titleColor));
		RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
		titleParams.topMargin = mConfig.titleMarginT;

		// 支付列表
		payItemViews.clear();
		LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.payOptionsContainer);
		for (int i=0;i<mConfig.payItemList.size();i++) {
			final PayItem payItem = mConfig.payItemList.get(i);
			final ImageView item = new ImageView(getContext());
			item.setScaleType(ImageView.ScaleType.FIT_XY);
			// Icons are square: both sides take payItemIconSize, which PayDialogConfig has already
			// converted to pixels.
			LinearLayout.LayoutParams payItemParams = new LinearLayout.LayoutParams(mConfig.payItemIconSize, mConfig.payItemIconSize);
			payItemParams.leftMargin = mConfig.payItemMarginL;
			payItemParams.topMargin = mConfig.payItemMarginT;
			payItemParams.rightMargin = mConfig.payItemMarginR;
			item.setLayoutParams(payItemParams);
			item.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Every icon goes back to its normal image and unselected state before the
					// clicked one is updated, so at most one icon shows its selected image
					// afterwards.
					resetView();
					if (item.isSelected()) {
						item.setImageBitmap(UZUtility.getLocalImage(payItem.img));
						item.setSelected(false);
					}else{
						item.setImageBitmap(UZUtility.getLocalImage(payItem.imgSelected));
						item.setSelected(true);
					}
					// The tag holds the icon's position in payItemList, set as an Integer when the
					// icon was created.
					selectedIndex = (Integer)item.getTag();
				}
			});
			item.setImageBitmap(UZUtility.getLocalImage(payItem.img));
			item.setSelected(false);
			item.setTag(i);
			payItemViews.add(item);
			layout.addView(item);
		}

		// left button
		Button leftBtn = (Button) contentView.findViewById(R.id.leftBtn);
		RelativeLayout.LayoutParams leftBtnParams = (RelativeLayout.LayoutParams) leftBtn.getLayoutParams();
		leftBtnParams.width = mConfig.leftBtnW;
		leftBtnParams.height = mConfig.leftBtnH;
		leftBtnParams.leftMargin = mConfig.leftBtnMarginL;
		leftBtnParams.bottomMargin = mConfig.leftBtnMarginB;
		leftBtn.setTextSize(mConfig.leftBtnTitleSize);
		leftBtn.setTextColor(UZUtility.parseCssColor(mConfig.leftBtnTitleColor));
		GradientDrawable leftDrawable = new GradientDrawable();
		leftDrawable.setColor(UZUtility.parseCssColor(mConfig.leftBtnBg));
		leftDrawable.setCornerRadius(mConfig.leftBtnCorner);
		leftBtn.setBackgroundDrawable(leftDrawable);
		leftBtn.setText(mConfig.leftBtnTitle);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends "left" with the currently stored selectedIndex; the right button below
				// does the same with "right".
				callback("left",selectedIndex);
			}
		});

		// right button
		Button rightBtn = (Button) contentView.findViewById(R.id.rightBtn);
		RelativeLayout.LayoutParams rightBtnParams = (RelativeLayout.LayoutParams) rightBtn.getLayoutParams();
		rightBtnParams.width = mConfig.rightBtnW;
		rightBtnParams.height = mConfig.rightBtnH;
		rightBtnParams.rightMargin = mConfig.rightBtnMarginR;
		rightBtnParams.bottomMargin = mConfig.rightBtnMarginB;
		rightBtn.setTextSize(mConfig.rightBtnTitleSize);
		rightBtn.setTextColor(UZUtility.parseCssColor(mConfig.rightBtnTitleColor));
		GradientDrawable rightDrawable = new GradientDrawable();
		rightDrawable.setColor(UZUtility.parseCssColor(mConfig.rightBtnBg));
		rightDrawable.setCornerRadius(mConfig.rightBtnCorner);
		rightBtn.setBackgroundDrawable(rightDrawable);
		rightBtn.setText(mConfig.rightBtnTitle);
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback("right",selectedIndex);
			}
		});

		// divider
		View topDivider = contentView.findViewById(R.id.topDivider);
		// dividerSize is not passed through dipToPix, so it is used as raw pixels for this height
		// and for the centre divider's width.
		topDivider.getLayoutParams().height = mConfig.dividerSize;
		topDivider.setBackgroundColor(UZUtility.parseCssColor(mConfig.dividerColor));
		View centerDivider = contentView.findViewById(R.id.centerDivider);
		// The centre divider spans the taller button plus 3 dp plus the left button's bottom
		// margin. For example, at 2x density a 68 px left button, an 80 px right button and a 20
		// px margin give 80 + 6 + 20 = 106 px.
		int max = (mConfig.rightBtnH > mConfig.leftBtnH)?(mConfig.rightBtnH):(mConfig.leftBtnH);
		centerDivider.getLayoutParams().height = max + UZUtility.dipToPix(3) +mConfig.leftBtnMarginB;
		centerDivider.getLayoutParams().width = mConfig.dividerSize;
		centerDivider.setBackgroundColor(UZUtility.parseCssColor(mConfig.dividerColor));

		callback("show");

		// The mask colour fills the full-screen root view that sits behind the card.
		contentView.setBackgroundColor(UZUtility.parseCssColor(mConfig.mask));
		this.setCanceledOnTouchOutside(true);

		// The root view fills the screen behind the card. Taps outside the card come here as
		// "mask", while the icons and buttons handle their own clicks and the card takes the rest.
		dialogLayout.setClickable(true);
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback("mask");
			}
		});

		// Selects the first pay item, when there is one.
		defaultSelect();
	}

	/**
	 * Reads payItemList with the same index as payItemViews, so if the two lists differ in length,
	 * get(i) throws IndexOutOfBoundsException.
	 */
	public void resetView() {
		for (int i=0;i<payItemViews.size();i++) {
			ImageView item = payItemViews.get(i);
			PayItem payItem = mConfig.payItemList.get(i);
			item.setImageBitmap(UZUtility.getLocalImage(payItem.img));
			item.setSelected(false);
		}
	}

	/**
	 * Highlights the first icon without changing selectedIndex, which is still 0 from the
	 * constructor, so the icon shown as selected and the reported index agree. It does nothing
	 * when there are no icons.
	 */
	public void defaultSelect(){
		if (payItemViews.isEmpty()) {
			return;
		}
		ImageView item = payItemViews.get(0);
		PayItem payItem = mConfig.payItemList.get(0);
		item.setImageBitmap(UZUtility.getLocalImage(payItem.imgSelected));
		item.setSelected(true);
	}

	/**
	 * Sends an object with only "eventType". A JSONException from put is printed and no event is
	 * sent.
	 */
	public void callback(String eventType){
		JSONObject ret = new JSONObject();
		try {
			ret.put("eventType", eventType);			
			mConfig.uzContext.success(ret, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Adds an "index" field next to eventType; the two bottom buttons use this form.
	 */
	public void callback(String eventType,int index){
		JSONObject ret = new JSONObject();
		try {
			ret.put("eventType", eventType);
			ret.put("index", index);
			mConfig.uzContext.success(ret, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sends an object with only an "index" field and no eventType.
	 */
	public void callback(int index){
		JSONObject ret = new JSONObject();
		try {
			ret.put("index", index);
			mConfig.uzContext.success(ret, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
