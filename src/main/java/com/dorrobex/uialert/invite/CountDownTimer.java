/*
 * A view that draws a countdown ring with the remaining seconds at its centre and ends with a
 * callback. startTimer schedules a java.util.Timer task that fires every second after a one-second
 * delay. Each tick advances count, progress and the remaining mDuration, then asks for a redraw.
 * The tick that reaches the duration cancels the timer and calls the listener. These fields are
 * written on the timer thread and read by onDraw on the UI thread.
 */
package com.dorrobex.uialert.invite;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorrobex.uialert.utils.TimeUtils;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownTimer extends View{
	private Paint normalPaint = new Paint();
	private Paint highlightPaint = new Paint();
	private Paint textPaint = new Paint();
    private float progress = 0;
    private int count = 0;
    private int mDuration;
	private Timer mTimer;
	public CountDownTimer(Context context) {
		super(context);
		init();
	}
	
	public CountDownTimer(Context context,AttributeSet attrs){
		super(context,attrs);
		init();
	}
	
	public CountDownTimer(Context context,AttributeSet attrs,int defStyle){
		super(context,attrs,defStyle);
		init();
	}
	
	/**
	 * Defaults before any setter is called: a red base ring, a blue highlight, black 18 dp text
	 * and 5 dp strokes.
	 */
	public void init(){
		normalPaint.setStyle(Paint.Style.STROKE);
		normalPaint.setAntiAlias(true);
		normalPaint.setStrokeWidth(UZUtility.dipToPix(5));
		normalPaint.setColor(Color.RED);
		
		highlightPaint.setStyle(Paint.Style.STROKE);
		highlightPaint.setAntiAlias(true);
		highlightPaint.setStrokeWidth(UZUtility.dipToPix(5));
		highlightPaint.setColor(Color.BLUE);
		
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(UZUtility.dipToPix(18));
	}
	
	public void setNormalColor(int color){
		normalPaint.setColor(color);
	}
	
	public void setHighlightColor(int color){
		highlightPaint.setColor(color);
		textPaint.setColor(color);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The radius comes from the width alone, and both the circle and the arc's oval are inset
		// 3 dp, so the two line up on a square view.
		canvas.drawCircle(getWidth()/2, getHeight()/2, getWidth()/2-UZUtility.dipToPix(3), normalPaint);
		RectF oval = new RectF();
		oval.left = 0 + UZUtility.dipToPix(3);
        oval.top = 0 + UZUtility.dipToPix(3);
        oval.right = getWidth() - UZUtility.dipToPix(3);
        oval.bottom = getHeight() - UZUtility.dipToPix(3);
        // The arc starts at the top (-90) shifted by the used part and sweeps the rest, e.g.
        // 5000 ms after 2 ticks gives progress 0.4, usedDegrees = 144 and a sweep of 216.
        int usedDegrees = (int)(progress * 360);
		canvas.drawArc(oval,  usedDegrees - 90, 360-usedDegrees,false, highlightPaint); 
		// mDuration / 1000 is integer division, so 2500 ms remaining shows as 2 seconds.
		drawText(canvas, TimeUtils.time2Str(mDuration/1000));
	}
	
	public void startTimer(final int duration){
		mDuration = duration;
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				count++;
				progress = count*1000f/duration;
				mDuration = mDuration-1000;
				// With 5000 ms, the fifth tick gives count*1000 = 5000, progress 1.0 and mDuration
				// 0, which ends the countdown. A duration that is not a multiple of 1000 ends on
				// the first tick past it.
				if(count*1000 >= duration){
					mTimer.cancel();
					if(mOnTimerCancelListener != null){
						// The listener runs on the timer thread, not the UI thread.
						mOnTimerCancelListener.onCanceled();
					}
				}
				// postInvalidate is used rather than invalidate because run() executes on the
				// timer thread.
				postInvalidate();
			}
		},1000, 1000);
	}
	
	public void cancelTimer(){
		if(mTimer != null){
			// Does nothing before startTimer, and it does not call the listener.
			mTimer.cancel();
		}
	}
	
	public void drawText(Canvas canvas,String content){
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		// Centres the text vertically. For example, height 100, top -20 and bottom 5 give 50 +
		// 12.5 - 5 = 57.5.
		float baseline = getHeight()/2+(fontMetrics.bottom-fontMetrics.top)/2-fontMetrics.bottom;
		canvas.drawText(content, (getWidth() - textPaint.measureText(content)) / 2, baseline, textPaint);
	}
	
	private OnTimerCancelListener mOnTimerCancelListener;
	public interface OnTimerCancelListener{
		public void onCanceled();
	}
	
	public void setmOnTimerCancelListener(OnTimerCancelListener listener){
		mOnTimerCancelListener = listener;
	}
}
