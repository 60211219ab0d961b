/*
 * Lays out two children, the main content above and a panel below, and moves the panel up and down
 * with a ViewDragHelper between rest positions given by a slide offset. The offset maps to the
 * panel's top through collapsedTop and slideRange, and onLayout recomputes both from the measured
 * sizes; offsetFor, topFor and offsetForTop convert between states, offsets and tops. DragCallback
 * sets DRAGGING when a finger takes the panel, reports each position to the listener, picks a
 * target on release, and turns the top where the panel stops back into a state. Before the first
 * layout, setPanelState only stores the state and offset, and onLayout applies them. computeScroll
 * moves each settle on by one frame.
 */
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * The app's sliding-up panel layout. The first child is the main content; the second child is the
 * panel, which slides up from the bottom. Collapsed, the panel shows its top {@link #getPanelHeight()}
 * pixels; expanded, all of it; anchored, the part given by {@link #setAnchorPoint(float)}; hidden,
 * none. With fewer than two children there is no panel to move and the layout only keeps its state.
 */
public class TNSlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    /**
     * Told while the panel moves and when it comes to rest in a state.
     */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelAnchored(View panel);

        void onPanelHidden(View panel);
    }

    /**
     * Converted to pixels once in the constructor, which is the only place panelHeight is
     * assigned.
     */
    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;
    /**
     * Scaled by density and given to the helper as its minimum velocity. A slower release reaches
     * onViewReleased with a velocity of 0 and snaps to the nearest rest position.
     */
    private static final int MIN_FLING_VELOCITY_DP = 400;

    private final ViewDragHelper dragHelper;
    private final float density;
    /**
     * Pixels of the panel that show when it is collapsed, and the height onMeasure takes from the
     * main child. At density 2, 68 dp gives 136.5, which is cast down to 136.
     */
    private int panelHeight;
    /**
     * Defaults to 1, so the anchored top is the expanded top, and onViewDragStateChanged reports a
     * panel resting there as EXPANDED.
     */
    private float anchorPoint = 1f;
    /**
     * Set by setPanelState, forceState and the drag callback. Only the callback sets DRAGGING.
     */
    private PanelState state = PanelState.COLLAPSED;
    // 0 is collapsed, 1 is expanded, below 0 is (partly) hidden.
    private float slideOffset;
    /**
     * Pixels between the collapsed top and the expanded top, set in onLayout. It stays 0 until
     * then, so topFor gives the collapsed top for any offset.
     */
    private int slideRange;
    /**
     * Set at the end of each onLayout. Until it is set, setPanelState neither slides the panel nor
     * tells the listener.
     */
    private boolean laidOut;
    private View dragView;
    private View scrollableView;
    private PanelSlideListener panelSlideListener;

    public TNSlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public TNSlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TNSlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 2.75, 68 dp is 187.0,
        // plus 0.5 is 187.5, cast to 187.
        panelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * density + 0.5f);
        // DragCallback is an inner class because it reads and writes this layout's state, offset
        // and range.
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        dragHelper.setMinVelocity(MIN_FLING_VELOCITY_DP * density);
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        panelSlideListener = listener;
    }

    /**
     * The view that must be touched to drag the panel; null lets the whole panel be dragged.
     */
    public void setDragView(View view) {
        dragView = view;
    }

    /**
     * A scrolling view inside the panel: while it can still scroll up, touches on it scroll it
     * instead of dragging the expanded panel.
     */
    public void setScrollableView(View view) {
        scrollableView = view;
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    /**
     * The part of the panel's slide range (0 to 1) that the anchored state shows.
     */
    public void setAnchorPoint(float anchorPoint) {
        // Zero, negative values and values above 1 are ignored and the previous anchor stays. A
        // panel that is already anchored moves to a new anchor only at the next layout, when
        // onLayout rebuilds the offset.
        if (anchorPoint > 0 && anchorPoint <= 1) {
            this.anchorPoint = anchorPoint;
        }
    }

    public PanelState getPanelState() {
        return state;
    }

    /**
     * Moves the panel to the state, sliding it there once the layout has been laid out. A panel that
     * is being dragged or that is already in the state is left as it is.
     */
    public void setPanelState(PanelState newState) {
        // DRAGGING can only come from a touch, so asking for it does nothing, and null is ignored.
        if (newState == null || newState == PanelState.DRAGGING || newState == state) {
            return;
        }
        View panel = getPanel();
        // Before the first layout the slide range is unknown, so the state and offset are only
        // stored and onLayout places the panel. With no panel child there is nothing to slide.
        if (!laidOut || panel == null) {
            state = newState;
            slideOffset = offsetFor(newState);
            // A state set before the first layout is not reported to the listener.
            if (laidOut) {
                dispatchState(newState);
            }
            requestLayout();
            return;
        }
        // A finger holds the panel, so the request is dropped and the drag goes on.
        if (state == PanelState.DRAGGING) {
            return;
        }
        // smoothSlideViewTo returns true when the panel has to move. computeScroll then runs the
        // settle, and state keeps its old value until onViewDragStateChanged sees STATE_IDLE.
        // False means the panel is already at the target top, so the state is set here at once.
        if (dragHelper.smoothSlideViewTo(panel, panel.getLeft(), topFor(offsetFor(newState)))) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            setStateAtRest(newState);
        }
    }

    /**
     * Puts the panel in the state at once, without sliding and without telling the listener.
     */
    public void forceState(PanelState newState) {
        if (newState == null || newState == PanelState.DRAGGING) {
            return;
        }
        // Runs before the state is set. If the helper was settling, abort brings it to idle, and
        // the state and offset that onViewDragStateChanged sets are then overwritten by the lines
        // below.
        dragHelper.abort();
        state = newState;
        slideOffset = offsetFor(newState);
        // The next onLayout places the panel at the new offset, because the helper is idle by
        // then.
        requestLayout();
    }

    private View getPanel() {
        // Only the second child is the panel. Children after it are measured but onLayout never
        // places them.
        return getChildCount() < 2 ? null : getChildAt(1);
    }

    private float offsetFor(PanelState panelState) {
        switch (panelState) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return anchorPoint;
            case HIDDEN:
                // A negative offset that puts the panel's top panelHeight below the collapsed top.
                // With panelHeight 150 and slideRange 600 it is -0.25, and topFor gives
                // collapsedTop + 150. With no range it is -1, which topFor turns into the
                // collapsed top because -1 × 0 is 0.
                return slideRange > 0 ? -(float) panelHeight / slideRange : -1f;
            default:
                return 0f;
        }
    }

    private int collapsedTop() {
        // The top at which exactly panelHeight pixels of the panel show above the bottom padding.
        // It uses the measured height, so it holds only after onMeasure.
        return getMeasuredHeight() - getPaddingBottom() - panelHeight;
    }

    private int topFor(float offset) {
        // Offsets grow upward: with range 600, offset 1 is 600 px above the collapsed top. The
        // cast drops any fraction.
        return (int) (collapsedTop() - offset * slideRange);
    }

    private float offsetForTop(int top) {
        // Inverse of topFor. With no range every top gives 0, which counts as collapsed.
        return slideRange > 0 ? (float) (collapsedTop() - top) / slideRange : 0f;
    }

    /**
     * Used when no slide is needed. The offset comes from the state, not from the panel's top.
     */
    private void setStateAtRest(PanelState newState) {
        state = newState;
        slideOffset = offsetFor(newState);
        dispatchState(newState);
    }

    private void dispatchState(PanelState restState) {
        if (panelSlideListener == null) {
            return;
        }
        // Without a second child, the listener receives this layout instead of a panel.
        View panel = getPanel() != null ? getPanel() : this;
        // DRAGGING has no callback. Only rest states are reported.
        switch (restState) {
            case EXPANDED:
                panelSlideListener.onPanelExpanded(panel);
                break;
            case COLLAPSED:
                panelSlideListener.onPanelCollapsed(panel);
                break;
            case ANCHORED:
                panelSlideListener.onPanelAnchored(panel);
                break;
            case HIDDEN:
                panelSlideListener.onPanelHidden(panel);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is given exactly the full inner width. Its height follows its layout params
        // and the rules below.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int available = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            // The main child loses panelHeight so that it ends where the collapsed panel begins,
            // unless the panel is hidden or there is no second child. With 1000 px inside the
            // padding and panelHeight 136, the main child gets 864 px. The panel gets the full
            // inner height.
            int childHeight = i == 0 && getChildCount() > 1 && state != PanelState.HIDDEN
                    ? available - panelHeight : available;
            int childHeightSpec;
            // WRAP_CONTENT, or an unbounded parent, lets the child choose its height up to the
            // computed one. UNSPECIFIED is passed on unchanged.
            if (lp.height == LayoutParams.WRAP_CONTENT || heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, childHeight),
                        heightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
            } else if (lp.height == LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY);
            } else {
                // A fixed height in pixels is used as given, even when it is larger than the room.
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            }
            child.measure(childWidthSpec, childHeightSpec);
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        // Unless the height is EXACTLY, it becomes the tallest child plus padding, capped by an
        // AT_MOST limit.
        if (heightMode != MeasureSpec.EXACTLY) {
            int wanted = tallest + getPaddingTop() + getPaddingBottom();
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both children start at the left padding, with the widths onMeasure gave them.
        int left = getPaddingLeft();
        View main = getChildCount() > 0 ? getChildAt(0) : null;
        if (main != null && main.getVisibility() != GONE) {
            main.layout(left, getPaddingTop(), left + main.getMeasuredWidth(),
                    getPaddingTop() + main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            // A panel no taller than panelHeight gets a range of 0 and cannot move.
            slideRange = Math.max(0, panel.getMeasuredHeight() - panelHeight);
            // While a drag or settle moves the panel, the offset it produced is kept. Otherwise
            // the offset is rebuilt from the state, which picks up a new range or anchor point.
            if (state != PanelState.DRAGGING && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
                slideOffset = offsetFor(state);
            }
            // The panel is placed from the offset, so a layout in the middle of a drag keeps the
            // panel where the drag left it.
            int top = topFor(slideOffset);
            panel.layout(left, top, left + panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
        laidOut = true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the settle on. Posting the next frame keeps the animation going until
        // continueSettling returns false, which ends in STATE_IDLE and the rest-state callback.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * The touch point is in this layout's coordinates. Both views are converted to screen
     * coordinates so that views nested anywhere inside the panel can be tested.
     */
    private boolean isUnder(View view, float x, float y) {
        // A null view, or one that is not shown, never counts as touched.
        if (view == null || !view.isShown()) {
            return false;
        }
        int[] viewLocation = new int[2];
        int[] ownLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        getLocationOnScreen(ownLocation);
        float screenX = ownLocation[0] + x;
        float screenY = ownLocation[1] + y;
        // The right and bottom edges count as outside the view.
        return screenX >= viewLocation[0] && screenX < viewLocation[0] + view.getWidth()
                && screenY >= viewLocation[1] && screenY < viewLocation[1] + view.getHeight();
    }

    private boolean canDragFrom(float x, float y) {
        View panel = getPanel();
        // A hidden panel cannot be dragged. Only setPanelState or forceState bring it back.
        if (panel == null || !isEnabled() || state == PanelState.HIDDEN) {
            return false;
        }
        // canScrollVertically(-1) is true while the view is scrolled away from its top, so the
        // touch goes to the view. Once it is at its top, a drag on it moves the expanded panel.
        if (state == PanelState.EXPANDED && isUnder(scrollableView, x, y)
                && scrollableView.canScrollVertically(-1)) {
            return false;
        }
        // Without a drag view, any point on the panel starts a drag.
        return isUnder(dragView != null ? dragView : panel, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the down event is checked. If it falls outside the drag area, the helper is reset
        // and the gesture goes to the children.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !canDragFrom(ev.getX(), ev.getY())) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        // Returning false on a down outside the drag area means this layout receives no more
        // events of that gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !canDragFrom(ev.getX(), ev.getY())) {
            return false;
        }
        dragHelper.processTouchEvent(ev);
        // Every other event is handed to the helper and consumed.
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the panel can be captured; the main child never moves.
            return child == getPanel();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // The helper uses this range to time settles and to decide whether a vertical move
            // past touch slop starts a drag.
            return slideRange;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // The top is clamped between the expanded top above and the lowest allowed top below.
            // With range 600, a top higher than collapsedTop - 600 becomes collapsedTop - 600.
            int expandedTop = topFor(1f);
            int lowest = state == PanelState.HIDDEN ? topFor(offsetFor(PanelState.HIDDEN)) : collapsedTop();
            return Math.min(Math.max(top, expandedTop), lowest);
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Returning the current left keeps the panel from moving sideways.
            return child.getLeft();
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            View panel = getPanel();
            // Drags, flings and setPanelState slides all end here, so the rest state is read from
            // where the panel stopped.
            if (dragState == ViewDragHelper.STATE_IDLE && panel != null) {
                float offset = offsetForTop(panel.getTop());
                PanelState restState;
                // An offset of 1 or more is expanded, exactly 0 is collapsed, below 0 is hidden,
                // and anything between is anchored. With anchor 0.5 and range 600, a top 300 px
                // above collapsed gives 0.5, which is ANCHORED.
                if (offset >= 1f) {
                    restState = PanelState.EXPANDED;
                } else if (offset == 0f) {
                    restState = PanelState.COLLAPSED;
                } else if (offset < 0f) {
                    restState = PanelState.HIDDEN;
                } else {
                    restState = PanelState.ANCHORED;
                }
                state = restState;
                // The offset measured from the panel's top is kept, not the state's nominal
                // offset.
                slideOffset = offset;
                dispatchState(restState);
            } else if (dragState == ViewDragHelper.STATE_DRAGGING) {
                // STATE_SETTLING leaves state as it was, so during a slide started by
                // setPanelState, getPanelState still returns the starting state.
                state = PanelState.DRAGGING;
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Runs for every move, in drags and settles alike, so the offset always follows the
            // panel's top.
            slideOffset = offsetForTop(top);
            if (panelSlideListener != null) {
                panelSlideListener.onPanelSlide(changedView, slideOffset);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Upward flings open the panel a step, downward flings close it a step; slow releases
            // go to the nearest of collapsed, anchored and expanded.
            float offset = offsetForTop(releasedChild.getTop());
            float target;
            // A negative yvel is upward. Below the anchor the panel stops at the anchor; at or
            // above it, the panel expands.
            if (yvel < 0) {
                target = offset < anchorPoint ? anchorPoint : 1f;
            } else if (yvel > 0) {
                // A downward fling above the anchor stops at the anchor; otherwise the panel
                // collapses. A fling never hides the panel.
                target = offset > anchorPoint ? anchorPoint : 0f;
            } else if (offset >= (1f + anchorPoint) / 2) {
                target = 1f;
            } else if (offset >= anchorPoint / 2) {
                target = anchorPoint;
            } else {
                target = 0f;
            }
            // settleCapturedViewAt animates to the target, and computeScroll carries it on until
            // the idle callback sets the state.
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(target));
            invalidate();
        }
    }
}
