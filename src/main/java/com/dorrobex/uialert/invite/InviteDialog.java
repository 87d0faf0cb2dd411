/*
 * Builds a full-screen invite dialog whose sizes, colors, texts, avatar and countdown come from a
 * Config, and reports what the user does to a module context as JSON events. onCreate applies the
 * theme, inflates the layout, stretches the window and then lets initView style every child view
 * and start the timer, before sending "show". Later events come from listeners: "mask" for taps
 * outside the card, "timeout" from the timer's cancel listener, and "cancel" or "ok" from the
 * buttons. The timer field is shared by those listeners and dismiss so that the countdown stops
 * whenever the dialog goes away.
 */
package com.dorrobex.uialert.invite;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrobex.uialert.R;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteDialog extends Dialog {

    private Config mConfig;
    private View contentView;
    /**
     * Stays null until initView runs, which is why dismiss checks it before cancelling.
     */
    private CountDownTimer timer;
    /**
     * Receives every event through callback for the whole life of the dialog.
     */
    private UZModuleContext mContext;

    public InviteDialog(Context context, Config config,UZModuleContext uzModuleContext) {
        super(context);
        mConfig=config;
        mContext=uzModuleContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomTheme();
        setDialogContentView();
        matchParent();
        initView(contentView,mConfig);
        callback(mContext,"show");
    }

    public void setCustomTheme(){
        getContext().setTheme(R.style.dialogBox);
    }

    public void setDialogContentView(){
        contentView = View.inflate(getContext(), R.layout.invite_dialog_layout,null);
        setContentView(contentView);
    }

    /**
     * Making the window fill the screen lets the inflated root view cover everything, so a tap
     * anywhere outside the card lands on it as a mask tap.
     */
    public void matchParent(){
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width =WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height=WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    public void initView(View contentView,Config config){
        // Reports the tap only; the dialog stays open and the timer keeps running.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback(mContext,"mask");
            }
        });

        View dialogView=contentView.findViewById(R.id.dialogView);
        // A clickable card consumes its own touches, so taps inside it do not fall through to the
        // root view's mask listener.
        dialogView.setClickable(true);
        // LayoutParams sizes and margins are in pixels, so the Config values are used as they are,
        // without any dip conversion.
        dialogView.getLayoutParams().width=config.w;
        dialogView.getLayoutParams().height=config.h;
        GradientDrawable dialogViewDrawable=new GradientDrawable();
        dialogViewDrawable.setColor(UZUtility.parseCssColor(config.bgColor));
        dialogViewDrawable.setCornerRadius(UZUtility.dipToPix(10));
        dialogViewDrawable.setStroke(mConfig.viewBorderW, UZUtility.parseCssColor(mConfig.viewBorderColor));
        dialogView.setBackgroundDrawable(dialogViewDrawable);

        View avatorBorderBg=contentView.findViewById(R.id.avatorBorderBg);
        LinearLayout.LayoutParams avatorBorderBgLp =(LinearLayout.LayoutParams) avatorBorderBg.getLayoutParams();
        // The ring view is two border widths wider than the avatar, for example 80 + 4*2 = 88
        // pixels, which leaves 4 pixels of border color on each side.
        avatorBorderBgLp.width=config.avatorSize+config.avatorBorderW*2;
        avatorBorderBgLp.height=config.avatorSize+config.avatorBorderW*2;
        avatorBorderBgLp.topMargin=config.avatorMarginTop;
        GradientDrawable avatorBorderBgDrawable=new GradientDrawable();
        avatorBorderBgDrawable.setColor(UZUtility.parseCssColor(mConfig.avatorBorderColor));
        avatorBorderBgDrawable.setCornerRadius(config.avatorSize+config.avatorBorderW*2/2);
        avatorBorderBg.setBackgroundDrawable(avatorBorderBgDrawable);

        CircleImageView avator = (CircleImageView) contentView.findViewById(R.id.avator);
        avator.getLayoutParams().width=config.avatorSize;
        avator.getLayoutParams().height=config.avatorSize;
        ImageLoader imageLoader=new ImageLoader();
        // An empty value or one that does not start with "http" is treated as a local image path;
        // anything else is fetched remotely. Both paths use half the avatar size as the rounding
        // radius, so 80 gives 40, and an odd size such as 81 also gives 40 through integer
        // division.
        if (TextUtils.isEmpty(config.avator)||!config.avator.startsWith("http")){
            avator.setWillRoundedBitmap(UZUtility.getLocalImage(config.avator),config.avatorSize/2);
        }else {
            // The file type defaults to ".jpg" and changes only for URLs ending in ".png"; for
            // example ".../a.webp" is still passed as ".jpg".
            String type=".jpg";
            if (!TextUtils.isEmpty(config.avator)){
                if (config.avator.endsWith(".png")){
                    type=".png";
                }
            }
            imageLoader.load(avator,config.avator,config.avatorSize/2,type);
        }


        TextView name=(TextView) contentView.findViewById(R.id.name);
        LinearLayout.LayoutParams nameLp=(LinearLayout.LayoutParams) name.getLayoutParams();
        nameLp.topMargin=config.nameMarginTop;
        name.setTextColor(UZUtility.parseCssColor(config.nameColor));
        // TextView.setTextSize(float) reads the value as scaled pixels (sp), unlike the pixel
        // sizes used for the layout.
        name.setTextSize(config.nameSize);
        name.setText(config.name);

        TextView title=(TextView) contentView.findViewById(R.id.title);
        LinearLayout.LayoutParams titleLp=(LinearLayout.LayoutParams) title.getLayoutParams();
        titleLp.topMargin=config.titleMarginTop;
        title.setTextColor(UZUtility.parseCssColor(config.titleColor));
        title.setTextSize(config.titleSize);
        title.setText(config.title);

        TextView description=(TextView) contentView.findViewById(R.id.description);
        LinearLayout.LayoutParams descriptionLp=(LinearLayout.LayoutParams) description.getLayoutParams();
        descriptionLp.topMargin=config.descriptionMarginTop;
        description.setTextColor(UZUtility.parseCssColor(config.descriptionColor));
        description.setTextSize(config.descriptionSize);
        description.setText(config.description);

        // Kept in the field, not a local, because the button listeners and dismiss have to stop
        // the same countdown.
        timer=(CountDownTimer)contentView.findViewById(R.id.timer);
        LinearLayout.LayoutParams timerLp=(LinearLayout.LayoutParams)timer.getLayoutParams();
        timerLp.topMargin=config.timerMarginTop;
        timerLp.width=config.timerSize;
        timerLp.height=config.timerSize;
        timer.setNormalColor(UZUtility.parseCssColor(config.timerProgressNormalColor));
        timer.setHighlightColor(UZUtility.parseCssColor(config.timerProgressHightlightColor));
        timer.startTimer(config.duration);
        // The listener is attached after startTimer has already been called with config.duration.
        timer.setmOnTimerCancelListener(new CountDownTimer.OnTimerCancelListener() {
            @Override
            public void onCanceled() {
                callback(mContext,"timeout");
            }
        });

        TextView tips=(TextView) contentView.findViewById(R.id.tips);
        LinearLayout.LayoutParams tipsLp=(LinearLayout.LayoutParams) tips.getLayoutParams();
        tipsLp.topMargin=config.tipsMarginTop;
        tips.setTextColor(UZUtility.parseCssColor(config.tipsColor));
        tips.setTextSize(config.tipsSize);
        tips.setText(config.tips);

        Button leftBtn=(Button) contentView.findViewById(R.id.leftBtn);
        leftBtn.getLayoutParams().width=config.leftBtnW;
        leftBtn.getLayoutParams().height=config.leftBtnH;
        GradientDrawable leftBtnDrawable=new GradientDrawable();
        leftBtnDrawable.setColor(UZUtility.parseCssColor(config.leftBtnBgColor));
        leftBtnDrawable.setCornerRadius(config.leftBtnCorner);
        leftBtn.setText(config.leftBtnTitle);
        leftBtn.setTextColor(UZUtility.parseCssColor(config.leftBtnColor));
        leftBtn.setTextSize(config.leftBtnSize);
        leftBtn.setBackgroundDrawable(leftBtnDrawable);

        Button rightBtn=(Button)contentView.findViewById(R.id.rightBtn);
        rightBtn.getLayoutParams().width=config.rightBtnW;
        rightBtn.getLayoutParams().height=config.rightBtnH;
        LinearLayout.LayoutParams rightBtnLp=(LinearLayout.LayoutParams) rightBtn.getLayoutParams();
        rightBtnLp.leftMargin=config.rightBtnMarginLeft;
        GradientDrawable rightBtnDrawable=new GradientDrawable();
        rightBtnDrawable.setColor(UZUtility.parseCssColor(config.rightBtnBgColor));
        rightBtnDrawable.setCornerRadius(config.rightBtnCorner);
        rightBtn.setText(config.rightBtnTitle);
        rightBtn.setTextColor(UZUtility.parseCssColor(config.rightBtnColor));
        rightBtn.setTextSize(config.rightBtnSize);
        rightBtn.setBackgroundDrawable(rightBtnDrawable);

        // Both buttons stop the countdown and close the dialog before they report their event, so
        // the host receives "cancel" or "ok" only after the dialog has been dismissed.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancelTimer();
                dismiss();
                callback(mContext,"cancel");
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancelTimer();
                dismiss();
                callback(mContext,"ok");
            }
        });
    }

    /**
     * Sends a single object of the form {"eventType": type}. If put throws, the stack trace is
     * printed and that event is not delivered.
     */
    public void callback(UZModuleContext uzModuleContext,String type){
        JSONObject ret=new JSONObject();
        try {
            ret.put("eventType",type);
            uzModuleContext.success(ret,false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (null!=timer){
            timer.cancelTimer();
        }
    }
}
