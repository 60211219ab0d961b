/*
 * Fits a frame to a fixed height-to-width ratio, places an arrow at each side of it and reports
 * taps near them as PREV or NEXT. onMeasure sizes the frames, onDraw paints the arrows at their
 * current alphas and onTouch hit-tests against the same frames, so touches only line up with the
 * arrows after a measure. setArrowVisibility ties the alphas to a position among cards.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalmevel.android.R;
import com.jalmevel.android.utils.DisplayUtils;

/**
 * Draws arrows to the left and right of the panel slider
 */

public class PanelsArrowsView extends View implements View.OnTouchListener {

    private Rect frame;
    private Rect leftFrame;
    private Rect rightFrame;

    private VectorDrawableCompat rightArrow;
    private VectorDrawableCompat leftArrow;

    private OnArrowClickListener clickListener;

    private int arrowPadding;
    private int arrowWidth;
    private int arrowHeight;
    /**
     * Starts with the left arrow hidden and the right one shown, which is the state for the first
     * of several cards.
     */
    private int leftAlpha;
    private int rightAlpha;

    public interface OnArrowClickListener {
        public static final int PREV = 0;
        public static final int NEXT = 1;
        void onArrowClick(int direction);
    }

    public PanelsArrowsView(Context context) {
        this(context, null);
    }

    public PanelsArrowsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelsArrowsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setClickListener(PanelsArrowsView.OnArrowClickListener listener) {
        this.clickListener = listener;
    }

    private void init() {
        this.arrowPadding = DisplayUtils.convertDpToPixel(20);
        this.arrowWidth = DisplayUtils.convertDpToPixel(15);
        this.arrowHeight = DisplayUtils.convertDpToPixel(30);
        this.frame = new Rect();
        this.leftFrame = new Rect();
        this.rightFrame = new Rect();
        this.leftArrow = VectorDrawableCompat.create(this.getResources(), R.drawable.home_arrow_left, null);
        this.rightArrow = VectorDrawableCompat.create(this.getResources(), R.drawable.home_arrow_right, null);
        this.leftAlpha = 0;
        this.rightAlpha = 255;
        this.setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With a zero width or height the frames keep their earlier bounds, which start out empty.
        if ((height > 0) && (width > 0)) {
            this.initFrameDimensions(width, height);
        }
        setMeasuredDimension(width, height);
    }

    private void initFrameDimensions(int width, int height) {
        float harmoniousRatio = 1.2125f;
        float ratio = (float) height / width;
        int hOffset = 0;
        int vOffset = 0;
        // For a 1000 by 1000 view the ratio 1.0 is below 1.2125, so the width shrinks to
        // (int)(1000 / 1.2125) = 824 and hOffset is 88. A 500 wide by 1000 high view instead gets
        // actualHeight 606 and vOffset 197.
        if (ratio < harmoniousRatio) {
            int actualWidth = (int) (height / harmoniousRatio);
            hOffset = (width - actualWidth) / 2;

        } else {
            int actualHeight = (int) (width * harmoniousRatio);
            vOffset = (height - actualHeight) / 2;
        }
        float v = 0.83505154f;
        // The bottom is the height minus vOffset, scaled by about 0.835; in the square example
        // that is (int)(1000 * 0.83505154) = 835, giving the frame (88, 0, 912, 835).
        this.frame.set(hOffset, vOffset, (width - hOffset), (int) (((height - vOffset)) * v));

        // Each arrow sits against one side of the frame, arrowWidth wide and arrowHeight tall,
        // with its top at half the frame's height measured from the view's top, e.g. leftFrame
        // starts at (88, 417).
        this.leftFrame.set(this.frame.left, this.frame.height() / 2, this.frame.left + arrowWidth, this.frame.height() / 2 + arrowHeight);
        this.rightFrame.set(this.frame.right - arrowWidth, this.frame.height() / 2, this.frame.right, this.frame.height() / 2 + arrowHeight);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (this.leftArrow != null) {
            this.leftArrow.setBounds(this.leftFrame);
            this.leftArrow.setAlpha(this.leftAlpha);
            this.leftArrow.draw(canvas);
        }
        if (this.rightArrow != null) {
            this.rightArrow.setBounds(this.rightFrame);
            this.rightArrow.setAlpha(this.rightAlpha);
            this.rightArrow.draw(canvas);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        boolean actionUp = event.getAction() == MotionEvent.ACTION_UP;

        // Each arrow's bounds are grown by arrowPadding on every side for hit-testing.
        boolean overLeft = (event.getX() > leftFrame.left - arrowPadding) &&
                (event.getX() < leftFrame.right + arrowPadding) &&
                (event.getY() > leftFrame.top - arrowPadding) &&
                (event.getY() < leftFrame.bottom + arrowPadding);

        boolean overRight =(event.getX() > rightFrame.left - arrowPadding) &&
                (event.getX() < rightFrame.right + arrowPadding) &&
                (event.getY() > rightFrame.top - arrowPadding) &&
                (event.getY() < rightFrame.bottom + arrowPadding);

        boolean hit = false;

        // Left is tested first, so a touch inside both grown areas counts as PREV. Returning true
        // for any event in an area keeps the gesture coming to this view, but the listener fires
        // only on ACTION_UP; touches outside both areas return false.
        if (overLeft){
            hit = true;
            if (null != this.clickListener && actionUp) {
                this.clickListener.onArrowClick(OnArrowClickListener.PREV);
            }

        }
        else if (overRight){
            hit = true;
            if (null != this.clickListener && actionUp) {
                this.clickListener.onArrowClick(OnArrowClickListener.NEXT);
            }
        }

        return hit;

    }

    /**
     * Position 0 of 3 hides only the left arrow, position 2 of 3 hides only the right, and a
     * single card hides both.
     */
    public void setArrowVisibility(int currentPosition, int numberOfCards) {
        this.leftAlpha = 255;
        this.rightAlpha = 255;
        if (currentPosition == 0) {
            this.leftAlpha = 0;
        }
        if (currentPosition == numberOfCards - 1) {
            this.rightAlpha = 0;
        }
        invalidate();
    }

}
