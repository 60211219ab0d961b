/*
 * Decides, for each intercepted touch, whether it goes to a caption or to a photo viewport.
 * dispatch checks for a caption hit first. Once a viewport gesture starts,
 * isOngoingViewportInteraction keeps the rest of that gesture on viewports even over a caption.
 * The tracked viewport is chosen on ACTION_DOWN and cleared on up or cancel, or when setViewports
 * replaces the list.
 */
package com.jalmevel.android.views.imageManipulation;

import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GCImageEditorTouchDispatcher {

    private boolean isAcceptingTouches;
    /**
     * Set by any event sent to viewports and cleared on cancel, or on an up with a single pointer.
     */
    private boolean isOngoingViewportInteraction;

    /**
     * The viewport receiving the current gesture, or null between gestures.
     */
    @Nullable private TNViewPort2 vp;

    /**
     * Starts empty, so hit tests find nothing until setViewports is called.
     */
    private List<TNViewPort2> viewports = Collections.emptyList();
    private List<CaptionView> captions;

    private OnCaptionClickedListener onCaptionClickedListener;

    public GCImageEditorTouchDispatcher() {
        captions = new ArrayList<>();
        isAcceptingTouches = true;
    }

    /**
     * The event is moved into the target viewport's coordinates before being forwarded. A viewport
     * at left 50, top 70 receives a touch at (130,170) as (80,100). The method always returns
     * false, so the editor never intercepts here.
     */
    private boolean dispatchToViewport(MotionEvent event) {
        isOngoingViewportInteraction = true;

        if (vp != null) {
            event.setLocation(event.getX() - vp.getLeft(), event.getY() - vp.getTop());
            vp.dispatchTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (vp == null) {
                    // A new target is chosen only on ACTION_DOWN, by hit-testing the unshifted
                    // coordinates.
                    vp = getViewportUserClickedOn(event);
                }
                if (vp != null) {
                    event.setLocation(event.getX() - vp.getLeft(), event.getY() - vp.getTop());
                    vp.dispatchTouchEvent(event);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Already dispatched to vp above
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                isOngoingViewportInteraction = false;
                vp = null;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Keep interacting if user is pinch zooming/rotating
                if (event.getPointerCount() == 1) {
                    // With more than one pointer still counted, the interaction stays on, so later
                    // events of a pinch or rotation keep going to viewports.
                    isOngoingViewportInteraction = false;
                }

                vp = null;
            }
        }
        return false;
    }

    /**
     * Returns the first caption, in the order added, whose rect contains the point; where captions
     * overlap, the earliest wins.
     */
    @Nullable
    private CaptionView getCaptionIfUserClickedOnOne(MotionEvent event) {
        for (CaptionView cv : captions) {
            if (cv.getRect().contains((int)event.getX(), (int)event.getY())) {
                return cv;
            }
        }
        return null;
    }

    @Nullable
    private TNViewPort2 getViewportUserClickedOn(MotionEvent event) {
        Rect hitRect = new Rect();
        for (TNViewPort2 viewport : viewports) {
            hitRect.setEmpty();
            // Compares against each viewport's layout bounds, which are relative to its parent;
            // the first match in list order is returned.
            hitRect.set(viewport.getLeft(), viewport.getTop(), viewport.getRight(), viewport.getBottom());
            if (hitRect.contains((int) event.getX(), (int) event.getY())) {
                return viewport;
            }
        }
        return null;
    }

    public void addCaption(CaptionView cv) {
        captions.add(cv);
    }

    public void clearCaptions() {
        captions.clear();
    }

    /**
     * Returns true, consuming the event, only while touches are disabled.
     */
    public boolean dispatch(MotionEvent event) {
        if (!isAcceptingTouches) {
            return true;
        }

        CaptionView cv = getCaptionIfUserClickedOnOne(event);
        // When a caption is hit and no viewport gesture is running, DOWN and MOVE events are
        // neither forwarded nor reported.
        if (isOngoingViewportInteraction || cv == null) {
            return dispatchToViewport(event);
        } else {
            // A caption click fires only on ACTION_UP, and only if a listener is set.
            if (onCaptionClickedListener != null && event.getAction() == MotionEvent.ACTION_UP) {
                onCaptionClickedListener.onCaptionClicked(cv);
            }
        }
        return false;
    }

    public void setAcceptingTouches(boolean b) {
        isAcceptingTouches = b;
    }

    public void setOnCaptionClickedListener(OnCaptionClickedListener onCaptionClickedListener) {
        this.onCaptionClickedListener = onCaptionClickedListener;
    }

    /**
     * Clearing vp keeps an unfinished gesture from targeting a viewport that belongs to the old
     * list.
     */
    public void setViewports(List<TNViewPort2> viewports) {
        this.viewports = viewports;
        vp = null;
    }

    public interface OnCaptionClickedListener {
        void onCaptionClicked(CaptionView view);
    }
}
