package com.dorrobex.uialert.invite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to a rounded rectangle. A radius of half the view's size
 * gives a circle, as the invite avatar uses it.
 */
public class CircleImageView extends ImageView {
	private float mRadius = 0;
	private Path mClipPath = new Path();
	private RectF mBounds = new RectF();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shows the bitmap with its corners rounded to radius pixels. A null bitmap empties the view.
	 */
	public void setWillRoundedBitmap(Bitmap bitmap, int radius) {
		mRadius = radius;
		setImageBitmap(bitmap);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mBounds.set(0, 0, getWidth(), getHeight());
		mClipPath.reset();
		mClipPath.addRoundRect(mBounds, mRadius, mRadius, Path.Direction.CW);
		canvas.clipPath(mClipPath);
		super.onDraw(canvas);
	}
}
