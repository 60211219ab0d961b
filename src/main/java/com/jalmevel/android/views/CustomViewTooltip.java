/*
 * Builds and shows a bubble anchored to a target view. The on() factories find the activity's
 * content view, and the fluent setters configure the inner TooltipView. show() posts to the target
 * so its layout is done, adds the bubble to the content view, then posts place() so the bubble's
 * own size is known. place() converts the target's rectangle into the content view's coordinates,
 * picks the bubble's position from position and align, keeps it inside the content view and tells
 * TooltipView where to aim its arrow. close() cancels any pending auto-close and detaches the
 * bubble.
 */
package com.jalmevel.android.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalmevel.android.utils.StringUtils;

/**
 * A speech bubble pointing at a view of the screen, with a text or a view of its own inside. It is
 * laid over the activity's content next to the view, on the side asked for, until it is closed,
 * tapped (with clickToHide) or its time is up (with autoHide).
 */
public class CustomViewTooltip {

	public enum Position {LEFT, RIGHT, TOP, BOTTOM}

	public enum ALIGN {START, CENTER, END}

	private final View target;
	private final ViewGroup overlay;
	private final TooltipView tooltipView;
	private boolean clickToHide;
	private boolean autoHide;
	private long autoHideDuration;
	/**
	 * A single Runnable, so close() can remove exactly the callback that show() posted.
	 */
	private final Runnable autoClose = this::close;

	private CustomViewTooltip(Activity activity, View target) {
		this.target = target;
		// When no activity is found the overlay is null, and show() then does nothing.
		this.overlay = activity == null ? null : activity.findViewById(android.R.id.content);
		this.tooltipView = new TooltipView(target.getContext());
		tooltipView.setOnClickListener(v -> {
			if (clickToHide) {
				close();
			}
		});
	}

	/**
	 * Only this factory has to search for the activity; all three end in the private constructor.
	 */
	public static CustomViewTooltip on(View view) {
		return new CustomViewTooltip(activityOf(view.getContext()), view);
	}

	public static CustomViewTooltip on(Fragment fragment, View view) {
		return new CustomViewTooltip(fragment.getActivity(), view);
	}

	public static CustomViewTooltip on(Activity activity, View view) {
		return new CustomViewTooltip(activity, view);
	}

	private static Activity activityOf(Context context) {
		// A view's context may be a wrapper, such as a themed one, around the activity, so the
		// chain of base contexts is walked. The result is null if no Activity is in it.
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	public CustomViewTooltip position(Position position) {
		tooltipView.position = position;
		return this;
	}

	public CustomViewTooltip align(ALIGN align) {
		tooltipView.align = align;
		return this;
	}

	/**
	 * A String is markup (a <br> breaks the line), as the callers' texts are.
	 */
	public CustomViewTooltip text(CharSequence text) {
		// Other CharSequences, such as Spanned text, are set unchanged.
		tooltipView.textView.setText(text instanceof String ? StringUtils.fromHtml((String) text) : text);
		return this;
	}

	public CustomViewTooltip textColor(int color) {
		tooltipView.textView.setTextColor(color);
		return this;
	}

	public CustomViewTooltip textSize(int unit, float size) {
		tooltipView.textView.setTextSize(unit, size);
		return this;
	}

	public CustomViewTooltip textTypeFace(Typeface typeface) {
		tooltipView.textView.setTypeface(typeface);
		return this;
	}

	/**
	 * The bubble's fill colour.
	 */
	public CustomViewTooltip color(int color) {
		tooltipView.bubblePaint.setColor(color);
		return this;
	}

	/**
	 * Corner radius in pixels.
	 */
	public CustomViewTooltip corner(int corner) {
		tooltipView.corner = corner;
		return this;
	}

	public CustomViewTooltip cornerInDp(int corner) {
		// For example, 8dp at density 2 becomes 16px.
		return corner((int) dp(corner));
	}

	public CustomViewTooltip withShadow(boolean shadow) {
		if (shadow) {
			// The shadow belongs to the paint that fills the whole bubble path, so it follows the
			// arrow as well as the box.
			tooltipView.bubblePaint.setShadowLayer(dp(4), 0, dp(1), 0x55000000);
		} else {
			tooltipView.bubblePaint.clearShadowLayer();
		}
		return this;
	}

	public CustomViewTooltip clickToHide(boolean clickToHide) {
		this.clickToHide = clickToHide;
		return this;
	}

	public CustomViewTooltip autoHide(boolean autoHide, long duration) {
		this.autoHide = autoHide;
		this.autoHideDuration = duration;
		return this;
	}

	/**
	 * Shows the given view in the bubble instead of the text.
	 */
	public CustomViewTooltip customView(View view) {
		// A view can have only one parent, so it is detached first. removeAllViews also drops the
		// built-in TextView, so later text settings no longer show.
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		tooltipView.removeAllViews();
		tooltipView.addView(view);
		return this;
	}

	public boolean isVisible() {
		// Being attached to any parent counts as visible, whatever the bubble's alpha or
		// visibility.
		return tooltipView.getParent() != null;
	}

	/**
	 * Lays the bubble over the screen once the target view has its place.
	 */
	public CustomViewTooltip show() {
		if (overlay == null) {
			return this;
		}
		// The isVisible check inside the posted task means repeated show() calls add the bubble
		// only once.
		target.post(() -> {
			if (isVisible()) {
				return;
			}
			overlay.addView(tooltipView, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// The bubble gets its size only in the next layout pass, so placing is posted again to
			// read its real width and height.
			tooltipView.post(this::place);
			if (autoHide) {
				// The timer starts when the bubble is attached, not when show() is called.
				tooltipView.postDelayed(autoClose, autoHideDuration);
			}
		});
		return this;
	}

	public void close() {
		// Removing the pending close first keeps an old timer from closing a bubble that is shown
		// again later.
		tooltipView.removeCallbacks(autoClose);
		if (tooltipView.getParent() instanceof ViewGroup) {
			((ViewGroup) tooltipView.getParent()).removeView(tooltipView);
		}
	}

	private void place() {
		Rect targetRect = new Rect();
		target.getGlobalVisibleRect(targetRect);
		Rect overlayRect = new Rect();
		overlay.getGlobalVisibleRect(overlayRect);
		// Global rectangles are in window coordinates. Subtracting the overlay's top-left corner
		// gives coordinates inside the overlay, which is what the translations below are measured
		// in.
		targetRect.offset(-overlayRect.left, -overlayRect.top);

		int width = tooltipView.getWidth();
		int height = tooltipView.getHeight();
		float x;
		float y;
		// For example, BOTTOM with CENTER, a target spanning x 100 to 300 and a bubble 120 wide
		// gives x = 200 - 60 = 140, with y at the target's bottom.
		switch (tooltipView.position) {
			case LEFT:
				x = targetRect.left - width;
				y = targetRect.centerY() - height / 2f;
				break;
			case RIGHT:
				x = targetRect.right;
				y = targetRect.centerY() - height / 2f;
				break;
			case BOTTOM:
				x = alignedX(targetRect, width);
				y = targetRect.bottom;
				break;
			case TOP:
			default:
				x = alignedX(targetRect, width);
				y = targetRect.top - height;
				break;
		}
		// Keeps the bubble inside the overlay. If the bubble is wider than the overlay, max wins
		// and x becomes 0.
		x = Math.max(0, Math.min(x, overlay.getWidth() - width));
		y = Math.max(0, Math.min(y, overlay.getHeight() - height));
		tooltipView.setTranslationX(x);
		tooltipView.setTranslationY(y);
		// The aim point is given relative to the bubble, so the arrow still points at the target's
		// centre after clamping has moved the bubble.
		tooltipView.arrowAt(targetRect.centerX() - x, targetRect.centerY() - y);
	}

	private float alignedX(Rect targetRect, int width) {
		switch (tooltipView.align) {
			case START:
				return targetRect.left;
			case END:
				return targetRect.right - width;
			case CENTER:
			default:
				return targetRect.centerX() - width / 2f;
		}
	}

	private float dp(float value) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				target.getResources().getDisplayMetrics());
	}

	/**
	 * The bubble: a rounded box with a small arrow on the side that faces the target.
	 */
	private static class TooltipView extends FrameLayout {
		final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		final TextView textView;
		final int arrow;
		final Path path = new Path();
		final RectF box = new RectF();
		/**
		 * By default the bubble sits below the target, centred on it. corner stays 0, a square
		 * box, until corner() sets it.
		 */
		Position position = Position.BOTTOM;
		ALIGN align = ALIGN.CENTER;
		int corner;
		float arrowX;
		float arrowY;

		TooltipView(Context context) {
			super(context);
			setWillNotDraw(false);
			setLayerType(LAYER_TYPE_SOFTWARE, null);
			float density = getResources().getDisplayMetrics().density;
			// The padding reserves arrow room on every side, because any side may carry the arrow.
			// onDraw insets the box by the same amount.
			arrow = (int) (8 * density);
			int padding = (int) (12 * density);
			setPadding(padding + arrow, padding + arrow, padding + arrow, padding + arrow);
			bubblePaint.setColor(Color.WHITE);
			textView = new TextView(context);
			addView(textView);
		}

		void arrowAt(float x, float y) {
			arrowX = x;
			arrowY = y;
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			box.set(arrow, arrow, getWidth() - arrow, getHeight() - arrow);
			path.reset();
			path.addRoundRect(box, corner, corner, Path.Direction.CW);
			// Keeps the arrow's centre at least corner + arrow away from the box's ends, so the
			// triangle never lands on a rounded corner. With a box from 8 to 200, corner 10 and
			// arrow 8, ax stays between 26 and 174.
			float ax = Math.max(box.left + corner + arrow, Math.min(arrowX, box.right - corner - arrow));
			float ay = Math.max(box.top + corner + arrow, Math.min(arrowY, box.bottom - corner - arrow));
			// The arrow sits on the side opposite the position: a bubble placed TOP points down
			// from its bottom edge.
			switch (position) {
				case TOP:
					triangle(ax - arrow, box.bottom, ax, box.bottom + arrow, ax + arrow, box.bottom);
					break;
				case BOTTOM:
					triangle(ax - arrow, box.top, ax, box.top - arrow, ax + arrow, box.top);
					break;
				case LEFT:
					triangle(box.right, ay - arrow, box.right + arrow, ay, box.right, ay + arrow);
					break;
				case RIGHT:
					triangle(box.left, ay - arrow, box.left - arrow, ay, box.left, ay + arrow);
					break;
			}
			// The bubble is painted before super.onDraw, and children draw later, so the text or
			// custom view appears on top.
			canvas.drawPath(path, bubblePaint);
			super.onDraw(canvas);
		}

		private void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
			Path tip = new Path();
			tip.moveTo(x1, y1);
			tip.lineTo(x2, y2);
			tip.lineTo(x3, y3);
			tip.close();
			// The union merges the triangle into the rounded box, so the fill and shadow form one
			// outline.
			path.op(tip, Path.Op.UNION);
		}
	}
}
