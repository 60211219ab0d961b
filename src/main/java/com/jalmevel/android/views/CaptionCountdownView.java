/*
 * Draws a filled circle with a centred number showing a remaining count, and changes the number's
 * colour once the count falls to a warning threshold. The constructors call init once, which sets
 * up the two paints. setRemaining stores the count, picks the text colour and invalidates, and
 * onDraw then paints from that state. The colour setters only store resource ids, so a new text
 * colour shows on the next setRemaining call. onMeasure asks for an 18dp square unless the parent
 * imposes other bounds.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jalmevel.android.R;
import com.jalmevel.android.utils.DisplayUtils;

public class CaptionCountdownView extends View {
	/**
	 * These hold colour resource ids, not resolved colours; each one goes through
	 * ContextCompat.getColor when a paint is updated.
	 */
	@ColorRes private int background;
	@ColorRes private int normalText;
	@ColorRes private int warnText;

	/**
	 * Counts at or below this value are drawn in warnText; the default is 5.
	 */
	private int warningLevel;

	private int remaining;

	private Paint backPaint;
	private Paint textPaint;

	public CaptionCountdownView(final Context context) {
		this(context, null);
	}

	public CaptionCountdownView(final Context context, @Nullable final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CaptionCountdownView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init(attrs);
	}

	private void init(@Nullable final AttributeSet attrs) {
		if (null != attrs) {
			// Reads android:background as a resource reference for the circle fill; if it is
			// absent or not a reference, white is used.
			background = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", R.color.white);
		} else {
			background = R.color.white;
		}

		// The view's own background is made transparent so only the circle is filled, not the
		// square bounds.
		setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

		backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backPaint.setColor(ContextCompat.getColor(getContext(), background));

		warningLevel = 5;

		normalText = R.color.primaryText;
		warnText = R.color.tn_red;

		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(ContextCompat.getColor(getContext(), normalText));
		// Set in scaled pixels, so the number follows the user's font size setting.
		textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);

		// Makes sure the framework calls onDraw for this view.
		setWillNotDraw(false);
	}

	@Override public void onDraw(final Canvas canvas) {
		int canvasWidth = canvas.getWidth();
		int canvasHeight = canvas.getHeight();
		// Example: a 36×36 px canvas gives cx = cy = 18 and radius 18, so the circle touches all
		// four edges.
		float cx = Math.round(canvasWidth * 0.5f);
		float cy = Math.round(canvasHeight * 0.5f);
		float radius = Math.min(canvasWidth, canvasHeight) * 0.5f;

		String text = String.valueOf(remaining);
		float textHalfWidth = (textPaint.measureText(text) * 0.5f);
		// Ascent is negative, so scaling by -0.4 gives a positive offset that lowers the baseline
		// below the centre and the digits sit roughly mid-circle; an ascent of -30 lowers it by 12
		// px.
		float ascent = (textPaint.getFontMetrics().ascent * -0.4f);

		canvas.drawCircle(cx, cy, radius, backPaint);
		canvas.drawText(text, cx - textHalfWidth, cy + ascent, textPaint);
	}

	@Override public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		int width = DisplayUtils.convertDpToPixel(18);
		int height = DisplayUtils.convertDpToPixel(18);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		switch (widthMode) {
			case MeasureSpec.AT_MOST:
				// AT_MOST caps the 18dp default at the parent's limit, EXACTLY takes the given
				// size, and UNSPECIFIED keeps 18dp.
				width = Math.min(width, widthSize);
				break;
			case MeasureSpec.EXACTLY:
				width = widthSize;
				break;
			case MeasureSpec.UNSPECIFIED:
			default:
				break;
		}

		switch (heightMode) {
			case MeasureSpec.AT_MOST:
				height = Math.min(height, heightSize);
				break;
			case MeasureSpec.EXACTLY:
				height = heightSize;
				break;
			case MeasureSpec.UNSPECIFIED:
			default:
				break;
		}

		setMeasuredDimension(width, height);
	}

	public void setBackgroundColour(final int resId) {
		background = resId;
		backPaint.setColor(ContextCompat.getColor(getContext(), background));
		invalidate();
	}

	public void setNormalTextColour(final int resId) {
		normalText = resId;
	}

	public void setRemaining(final int remaining) {
		this.remaining = remaining;

		// With warningLevel 5, remaining 5 uses warnText and 6 uses normalText.
		int colorRes = (remaining <= warningLevel) ? warnText : normalText;
		textPaint.setColor(ContextCompat.getColor(getContext(), colorRes));

		invalidate();
	}

	public void setWarnTextColour(final int resId) {
		warnText = resId;
	}

	public void setWarningLevel(final int warningLevel) {
		this.warningLevel = warningLevel;
	}
}
