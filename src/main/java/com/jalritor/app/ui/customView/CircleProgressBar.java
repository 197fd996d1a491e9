/*
 * Circular progress ring: a full background circle plus an arc whose sweep is progress/max of 360
 * degrees, starting at the top. Defaults are set in the constructor, then overridden by XML
 * attributes in init. setProgressWithAnimation drives setProgress by reflection through the
 * "progress" property name.
 */
package com.jalritor.app.ui.customView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import com.jalritor.app.R;

public class CircleProgressBar extends View {

	private Paint backgroundPaint;
	private Paint progressPaint;
	private int animationDuration;
	private int color;
	private int max;
	private int min;
	private float progress;
	private RectF bounds;
	private float strokeWidth;
	private int startAngle;

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Defaults set before init act as fallbacks when the XML leaves an attribute out.
		strokeWidth = 4;
		progress = 0;
		min = 0;
		max = 100;
		startAngle = -90;
		color = Color.DKGRAY;
		init(context, attrs);
	}

	public int getAnimationDuration() {
		return animationDuration;
	}

	public int getColor() {
		return color;
	}

	public int getMax() {
		return max;
	}

	public int getMin() {
		return min;
	}

	public float getProgress() {
		return progress;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	private void init(Context context, AttributeSet attrs) {
		bounds = new RectF();
		// Read by index into R.styleable.CircleProgressBar: 0 max, 1 min, 2 progress, 3 stroke
		// width, 4 color. The indices must match that array's order.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);

		try {
			strokeWidth = a.getDimension(3, strokeWidth);
			progress = a.getFloat(2, progress);
			color = a.getInt(4, color);
			min = a.getInt(1, min);
			max = a.getInt(0, max);
		} finally {
			a.recycle();
		}

		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Alpha ratio 0 makes the background ring invisible until setColor redraws it at 30%
		// alpha.
		backgroundPaint.setColor(withAlpha(Color.parseColor("#474747"), 0f));
		backgroundPaint.setStyle(Paint.Style.STROKE);
		backgroundPaint.setStrokeWidth(strokeWidth);
		progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setColor(color);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(strokeWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		int size = Math.min(width,  height);
		// The ring is inset by half the stroke so the stroke stays inside, on a square of the
		// smaller side anchored at the top left. For example, a 100x80 view with stroke 4 gives
		// bounds (2, 2, 78, 78).
		bounds.set(strokeWidth / 2f, strokeWidth / 2f, size - strokeWidth / 2f, size - strokeWidth / 2f);
		canvas.drawOval(bounds, backgroundPaint);
		// min plays no part here. Progress 25 with max 100 sweeps 90 degrees clockwise from -90,
		// the top.
		float angle = 360 * progress / max;
		canvas.drawArc(bounds, startAngle, angle, false, progressPaint);
	}

	public void setAnimationDuration(int duration) {
		animationDuration = duration;
	}

	public void setColor(int progressBarColor) {

		color = progressBarColor;

		backgroundPaint.setColor(withAlpha(progressBarColor, .3f));
		progressPaint.setColor(progressBarColor);

		invalidate();
		// Stroke and colour changes both redraw and request layout.
		requestLayout();
	}

	public void setMax(int max) {
		this.max = max;

		invalidate();
	}

	public void setMin(int min) {
		this.min = min;

		invalidate();
	}

	/**
	 * Kept from shrinking, because ObjectAnimator finds this setter only by its name.
	 */
	@Keep
	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	public void setProgressWithAnimation(float progress) {

		// Animates linearly from the current getProgress value to the target; duration stays 0
		// until setAnimationDuration is called.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "progress", progress);
		objectAnimator.setDuration(animationDuration);
		objectAnimator.setInterpolator(new LinearInterpolator());
		objectAnimator.start();
	}

	public void setStrokeWidth(float width) {

		strokeWidth = width;

		backgroundPaint.setStrokeWidth(strokeWidth);
		progressPaint.setStrokeWidth(strokeWidth);

		invalidate();
		requestLayout();
	}

	/**
	 * Keeps the RGB values and scales only the alpha: an alpha of 255 at ratio 0.3 gives
	 * round(76.5) = 77.
	 */
	public int withAlpha(int color, float ratio) {
		int newColor = 0;
		int alpha = Math.round(Color.alpha(color) * ratio);
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		newColor = Color.argb(alpha, red, green, blue);
		return newColor;
	}
}
