/*
 * Base popup window that places subclass content next to an anchor view, optionally with a
 * triangle pointing at the anchor's centre. Each show method first checks that the anchor is
 * attached. It then sets which triangle is visible, measures the content within limits taken from
 * the screen and the anchor, and computes a position clamped to the screen edges. Finally it shows
 * the window and arms the auto-hide timer. A confirmed single tap, a click on the content, or the
 * timer all end in dismiss(). dismiss() only calls the system dismiss while the content is
 * attached to a window.
 */
package com.jalmevel.android.ui.popups;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalmevel.android.R;

public abstract class TrianglePopup extends PopupWindow {
	private enum Position {
		Above,
		Below,
		OnTop,
		AtBottom
	}
	
	/**
	 * handleAutoHide adds FADE_IN_DURATION to this, so by default the popup closes 6750 ms after
	 * it is shown.
	 */
	private static final long DEFAULT_HIDE_TIMEOUT = 6000;
	/**
	 * Gap in dip kept between the popup and the screen edges. getDistanceFromEdge converts it to
	 * pixels using the display density.
	 */
	private static final int DISTANCE_FROM_EDGE_DIP = 5;
	private static final long FADE_IN_DURATION = 750;
	
	private Context mCtx;

	private WindowManager manager;
	/**
	 * Filled once in initialize. Every later measurement and position uses these screen sizes.
	 */
	private DisplayMetrics metrics = new DisplayMetrics();
	
	private View layout;
	private View triangleUp;
	private View triangleDown;
	
	private long hideMillis = DEFAULT_HIDE_TIMEOUT;
	private boolean mAboveKeyboard = false;

	private GestureDetector mGestureDetector;

	/**
	 * Bound to the main looper, so the delayed dismiss runs on the UI thread.
	 */
	private final Handler mHideHandler = new Handler(Looper.getMainLooper());
	private final Runnable mHideRunnable = new Runnable() {
		@Override public void run() {
			dismiss();
		}
	};

	public TrianglePopup(Context ctx) {
		super(ctx);
		initialize(ctx);
	}

	public TrianglePopup(Context ctx, String title, String message){
		super(ctx);
		initialize(ctx);
	}

	private void initialize(Context ctx) {
		mCtx = ctx;
		
		manager = (WindowManager)mCtx.getSystemService(Context.WINDOW_SERVICE);
		manager.getDefaultDisplay().getMetrics(metrics);

		if (layout == null){
			// The wrap-content params let the measure calls below size the window to its content.
			layout = inflateContentView(LayoutInflater.from(mCtx));
			layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			setContentView(layout);	
		}

		triangleUp = layout.findViewById(R.id.triangleUp);
		triangleDown = layout.findViewById(R.id.triangleDown);
		
		initializeListeners();

		setAnimationStyle(R.style.PopupAnimation);
		setBackgroundDrawable(new BitmapDrawable(mCtx.getResources()));
		setOutsideTouchable(true);

        // Only a confirmed single tap dismisses. Scrolls and double taps do not close the popup.
        mGestureDetector = new GestureDetector(mCtx, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                dismiss();
                return true;
            }
        });

        // Every touch on the window passes through the detector. When it returns true, the touch
        // is consumed before it reaches the content.
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
	}
	
	/**
	 * Called from the constructor, before subclass fields are initialised. The returned layout
	 * must contain the triangleUp and triangleDown views.
	 */
	protected abstract View inflateContentView(LayoutInflater inflater);

	/**
	 * When now is true, the animation style is set to 0 and applied with update(), so the window
	 * vanishes without animation. The style stays 0 for later shows. Any exception is printed and
	 * not rethrown.
	 */
	public void dismiss(boolean now) {
		try{
			if (now) {
				setAnimationStyle(0);
				update();
			}
			
			if (getContentView().getWindowToken() != null)
				super.dismiss();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void dismiss() {
		dismiss(false);
	}

	public void setShownAboveKeyboard(boolean value){
		mAboveKeyboard = value;
	}

	public boolean getShownAboveKeyboard() {
		return mAboveKeyboard;
	}

	private void initializeListeners() {
		layout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * The height is capped at the anchor's measured height and the width at the full screen width.
	 * Each measure method then sets the window size to the measured size, which calculatePosition
	 * reads afterwards.
	 */
	private void measureAtBottom(View anchor) {
		layout.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(anchor.getMeasuredHeight(), View.MeasureSpec.AT_MOST));
		setContentView(layout);
		setWidth(layout.getMeasuredWidth());
		setHeight(layout.getMeasuredHeight());
	}

	private void measureOnTop(View anchor) {
		// The height is capped by the space PopupWindow reports as available for the anchor.
		layout.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(getMaxAvailableHeight(anchor), View.MeasureSpec.AT_MOST));
		setContentView(layout);
		setWidth(layout.getMeasuredWidth());
		setHeight(layout.getMeasuredHeight());
	}

	private void measureAbove(View anchor) {
		// The width leaves the edge gap on both sides. For example, 1080 px at density 3 gives
		// 1080 - 2 * 15 = 1050. The negative offset measures the available space from the anchor's
		// top.
		layout.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels - (getDistanceFromEdge() * 2), View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(getMaxAvailableHeight(anchor, -anchor.getHeight()), View.MeasureSpec.AT_MOST));
		setContentView(layout);
		setWidth(layout.getMeasuredWidth());
		setHeight(layout.getMeasuredHeight());
	}

	private void measureBelow(View anchor) {
		// Offset 0 measures the available space from the anchor's bottom.
		layout.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels - (getDistanceFromEdge() * 2), View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(getMaxAvailableHeight(anchor, 0), View.MeasureSpec.AT_MOST));
		setContentView(layout);
		setWidth(layout.getMeasuredWidth());
		setHeight(layout.getMeasuredHeight());
	}

	private int getTriangleHalfWidth() {
		int triangleWidth = triangleUp.getMeasuredWidth();

		// The width can be 0 if triangleUp was never measured, for example when it was GONE while
		// the layout was measured. An unspecified measure gives its natural width.
		if (triangleWidth == 0) {
			int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			triangleUp.measure(measureSpec, measureSpec);
			triangleWidth = triangleUp.getMeasuredWidth();
		}

		return triangleWidth / 2;
	}

	private int getDistanceFromEdge() {
		return Math.round(DISTANCE_FROM_EDGE_DIP * metrics.density);
	}

	private Point calculatePosition(View anchor, Position position) {
		int[] vpos = new int[2];
		anchor.getLocationInWindow(vpos);

		// Window-relative coordinates. They match showAtLocation with NO_GRAVITY.
		Point anchorCenter = new Point(vpos[0] + anchor.getMeasuredWidth() / 2, vpos[1] + anchor.getMeasuredHeight() / 2);

		int perfectPositioning = anchorCenter.x - (getWidth() / 2);
		int distEdge = getDistanceFromEdge();
		int maximumLeft = (metrics.widthPixels - getWidth() - distEdge);

		// Example: an anchor at x=100 with width 200 has its centre at 200. A 600 px popup gives a
		// perfect left of -100. The maximum left is 1080 - 600 - 15 = 465, min keeps -100, and the
		// clamp below raises it to 15.
		int left = Math.min(perfectPositioning, maximumLeft);
		int top = vpos[1];

		if (position == Position.Above) {
			top = top - getHeight();
		} else if (position == Position.Below) {
			top = top + anchor.getMeasuredHeight();
		} else if (position == Position.OnTop) {
			// Centres the popup vertically over the anchor.
			top = top - (getHeight() - anchor.getMeasuredHeight()) / 2;
		} else if (position == Position.AtBottom) {
			// An approximate value..?
			top = top + anchor.getMeasuredHeight() - getHeight() - distEdge;
			// AtBottom recentres horizontally without the right-edge limit, so only the left clamp
			// below applies.
			left = anchorCenter.x - getWidth() / 2;
		}

		// This clamp runs after the right-edge limit. When the popup is wider than the screen
		// minus both gaps, the left gap wins.
		if (left < distEdge) left = distEdge;

		// Continuing the example: 200 - 15 - a half-width of 20 gives 165, which places the
		// triangle's centre under the anchor's centre.
		int triangleLeft = anchorCenter.x - left - getTriangleHalfWidth();

		ViewGroup.MarginLayoutParams params = null;
		// Only Above and Below show a triangle, so OnTop and AtBottom leave the margins alone.
		if (position == Position.Above) {
			params = (ViewGroup.MarginLayoutParams)triangleDown.getLayoutParams();
		} else if (position == Position.Below) {
			params = (ViewGroup.MarginLayoutParams)triangleUp.getLayoutParams();
		}

		if (params != null) {
			// Never drops below zero; recomputed on every show.
			params.leftMargin = Math.max(triangleLeft, 0);
		}

		getContentView().invalidate();

		return new Point(left, top);
	}

	/**
	 * -1 disables auto-hide. Each show replaces any pending dismiss timer.
	 */
	private void handleAutoHide() {
		mHideHandler.removeCallbacks(mHideRunnable);
		if (hideMillis != -1) {
			// Example: the default 6000 becomes a 6750 ms delay. A timeout of 0 dismisses right
			// after the 750 ms fade-in.
			mHideHandler.postDelayed(mHideRunnable, hideMillis + FADE_IN_DURATION);
		}
	}
	
	/**
	 * Returns false for a null anchor or one without a window token. Only in the second case is
	 * onSuccess posted to the anchor to run later. Every caller here passes null, so the show is
	 * simply skipped.
	 */
	private boolean verifyWindowToken(View anchor, Runnable onSuccess) {
		boolean result = true;
		
		if (anchor == null)
			result = false;
		
		if (result) {
			if (anchor.getWindowToken() == null) {
				if (onSuccess != null)
					anchor.post(onSuccess);
				result = false;
			}
		}
		
		return result;
	}
	
	public void showAbove(View anchor) {
		if (verifyWindowToken(anchor, null)) {
			// Triangle visibility is set before measuring, so the measured height includes only
			// the down triangle.
			triangleUp.setVisibility(View.GONE);
			triangleDown.setVisibility(View.VISIBLE);

			measureAbove(anchor);
			Point pt = calculatePosition(anchor, Position.Above);

			showAtLocation(anchor, Gravity.NO_GRAVITY, pt.x, pt.y);

			// Auto-hide functionality
			handleAutoHide();
		}
	}

	public void showBelow(View anchor) {
		if (verifyWindowToken(anchor, null)) {
			triangleUp.setVisibility(View.VISIBLE);
			triangleDown.setVisibility(View.GONE);

			measureBelow(anchor);
			Point pt = calculatePosition(anchor, Position.Below);

			showAtLocation(anchor, Gravity.NO_GRAVITY, pt.x, pt.y);

			handleAutoHide();
		}
	}
	
	public void showOnTop(View anchor) {
		if (verifyWindowToken(anchor, null)) {
			// Neither triangle is shown, so the triangle margin is not updated.
			triangleUp.setVisibility(View.GONE);
			triangleDown.setVisibility(View.GONE);

			measureOnTop(anchor);
			Point pt = calculatePosition(anchor, Position.OnTop);

			showAtLocation(anchor, Gravity.NO_GRAVITY, pt.x, pt.y);

			handleAutoHide();
		}
	}

	public void showAtBottom(View anchor) {
		if (verifyWindowToken(anchor, null)) {
			triangleUp.setVisibility(View.GONE);
			triangleDown.setVisibility(View.GONE);

			measureAtBottom(anchor);
			Point pt = calculatePosition(anchor, Position.AtBottom);

			showAtLocation(anchor, Gravity.NO_GRAVITY, pt.x, pt.y);

			handleAutoHide();
		}
	}
	
	public void setAutoHideTimeout(long time_milllis) {
		// Takes effect at the next show, since only the show methods arm the timer.
		hideMillis = time_milllis;
	}
	
	public void setAutoHide(boolean val) {
		// Passing true restores the default only when auto-hide was disabled. A custom timeout is
		// kept.
		if (!val)
			hideMillis = -1;
		else if (hideMillis == -1)
			hideMillis = DEFAULT_HIDE_TIMEOUT;
	}
}
