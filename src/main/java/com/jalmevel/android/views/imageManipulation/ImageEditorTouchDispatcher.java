package com.jalmevel.android.views.imageManipulation;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Routes touch events of the image editor. A tap on a caption is reported to the
 * caption listener; otherwise the event is passed to the viewport the touch started on.
 */
public class ImageEditorTouchDispatcher {

	@Nullable
	private TNViewPort2 vp;
	private List<TNViewPort2> viewports = Collections.emptyList();
	private List<CaptionViewport> captions = Collections.emptyList();
	private ImageEditorTouchDispatcher.OnCaptionClickedListener onCaptionClickedListener;

	/**
	 * While we're interacting with a viewport, taps on captions are ignored.
	 */
	private boolean isOngoingViewportInteraction;

	/**
	 * When false, touches are consumed without being dispatched.
	 */
	private boolean isAcceptingTouches = true;

	public boolean dispatch(MotionEvent e) {

		// Reports the event as consumed while it reaches no caption or viewport.
		if (! isAcceptingTouches) {
			return true;
		}

		EditText caption = getCaptionIfUserClickedOnOne(e);
		// Caption taps count only outside a viewport gesture, so a scroll that passes over a
		// caption does not open it.
		if (!isOngoingViewportInteraction && caption != null) {
			// this could be an interaction with the text field. Launch the prompt. But dispatch
			// touch events with the vp if they are happening already (general scroll touch event
			// could pass as tap and launch the prompt...)
			if (onCaptionClickedListener != null && e.getAction() == MotionEvent.ACTION_UP) {
				onCaptionClickedListener.onCaptionClicked(caption);
			}
			return false;
		}
		return dispatchToViewport(e);
	}

	private boolean dispatchToViewport(MotionEvent e) {
		// Set on every dispatched event and cleared only by a single-pointer ACTION_UP. Until
		// then, caption hits are ignored.
		isOngoingViewportInteraction = true;
		if (vp != null) {

			// forward the event, in the viewport's own coordinates, to the viewport already
			// being interacted with
			MotionEvent fakeEvent = e;
			fakeEvent.setLocation(e.getX() - vp.getLeft(), e.getY() - vp.getTop());
			vp.dispatchTouchEvent(fakeEvent);
		}

		switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The target viewport is chosen only on ACTION_DOWN and kept for the rest of the
				// gesture. A down outside every viewport leaves vp null, so the gesture's later
				// events reach no viewport.
				if (vp == null) {
					vp = getViewportUserClickedOn(e);
				}
				if (vp != null) {
					MotionEvent vpEvent = e;
					vpEvent.setLocation(e.getX() - vp.getLeft(), e.getY() - vp.getTop());
					vp.dispatchTouchEvent(vpEvent);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (e.getPointerCount() == 1) {
					isOngoingViewportInteraction = false;
				}
				// Dropped on every ACTION_UP, so the next gesture picks its viewport afresh.
				vp = null;
				break;
			case MotionEvent.ACTION_CANCEL:
				isOngoingViewportInteraction = false;
				vp = null;
				break;
			case MotionEvent.ACTION_MOVE:
				// already forwarded to the current viewport above
				break;
		}
		return false;
	}

	@Nullable
	private EditText getCaptionIfUserClickedOnOne(MotionEvent e) {
		for (CaptionViewport cap: captions) {
			// Point is truncated to int, and the first caption in list order whose rect contains
			// it wins.
			if (cap.rect.contains((int) e.getX(), (int) e.getY())) {
				return cap.editText;
			}
		}
		return null;
	}

	@Nullable
	private TNViewPort2 getViewportUserClickedOn(MotionEvent e) {
		Rect r = new Rect();
		for (TNViewPort2 viewport : viewports) {
			r.setEmpty();
			// Bounds are in the viewport's parent coordinates, so e must use the same space. The
			// first listed viewport containing the point wins.
			r.set(viewport.getLeft(), viewport.getTop(), viewport.getRight(), viewport.getBottom());
			if (r.contains((int) e.getX(), (int) e.getY())) {
				return viewport;
			}
		}
		return null;
	}

	public void setAcceptingTouches(boolean acceptingTouches) {
		isAcceptingTouches = acceptingTouches;
	}

	public void setCaptions(List<CaptionViewport> captions) {
		this.captions = captions;
	}

	public void setOnCaptionClickedListener(OnCaptionClickedListener onCaptionClickedListener) {
		this.onCaptionClickedListener = onCaptionClickedListener;
	}

	public void setViewports(List<TNViewPort2> viewports) {
		this.viewports = viewports;
		// Cleared so the next ACTION_DOWN chooses from the new list.
		this.vp = null;
	}

	public interface OnCaptionClickedListener {
		void onCaptionClicked(EditText editText);
	}
}
