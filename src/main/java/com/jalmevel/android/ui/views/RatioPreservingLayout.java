/*
 * Keeps its frame at a fixed width-to-height ratio, 1.3625 unless the ratio attribute or setRatio
 * says otherwise. onMeasure turns the incoming measure specs into one exact width and height that
 * hold the ratio, then lets FrameLayout measure the children inside that size; with enforcement
 * switched off it measures as a plain FrameLayout. wrapView puts an existing view into a new
 * layout, and the focus setters pass their flag down to the children.
 */
package com.jalmevel.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmevel.android.R;

/**
 * FrameLayout that measures itself to keep a fixed width-to-height ratio.
 */
public class RatioPreservingLayout extends FrameLayout {
    private static final float DEFAULT_RATIO = 1.3625F;

    private float mRatio = DEFAULT_RATIO;
    private boolean mEnforceRatio = true;

    public RatioPreservingLayout(Context context) {
        super(context);
    }

    public RatioPreservingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor reads the ratio attribute; the other two keep DEFAULT_RATIO until
        // setRatio is called.
        initFromAttrs(attrs);
    }

    public RatioPreservingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Wrap an existing View in a RatioPreservingLayout
     */
    public static RatioPreservingLayout wrapView(View view) {
        // Create a layout
        RatioPreservingLayout rpl = new RatioPreservingLayout(view.getContext());

        // Make the view fill the layout
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // The view fills the wrapper and so takes the ratio-kept size; it must not already have a
        // parent, since addView throws in that case.
        view.setLayoutParams(params);
        rpl.addView(view);

        return rpl;
    }

    private void initFromAttrs(AttributeSet attrs) {
        TypedArray styles = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.RatioPreservingLayout, 0, 0);
        try {
            // Index 0 is the first attribute of the RatioPreservingLayout styleable, and a missing
            // value falls back to DEFAULT_RATIO. recycle sits in finally so the TypedArray is
            // returned even if reading fails.
            setRatio(styles.getFloat(0, DEFAULT_RATIO));
        } finally {

            styles.recycle();
        }
    }

    public float getRatio() {
        return mRatio;
    }

    public void setRatio(float ratio) {
        // No remeasure is requested here, so a new ratio shows only at the next layout pass.
        this.mRatio = ratio;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (!mEnforceRatio) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = MeasureSpec.getSize(heightMeasureSpec);
            int wMode = MeasureSpec.getMode(widthMeasureSpec);
            int hMode = MeasureSpec.getMode(heightMeasureSpec);

            // nW and nH start from the spec sizes; when both modes are UNSPECIFIED no branch below
            // changes them, and those sizes are passed on as exact.
            int nW = w;
            // When one side is bounded and the other UNSPECIFIED, the free side is derived: an
            // exact width of 545 with the default ratio gives a height of 545 / 1.3625 = 400.
            int nH = h;

            // Width is bounded, height is unspecified
            if ((wMode == MeasureSpec.AT_MOST || wMode == MeasureSpec.EXACTLY) && hMode == MeasureSpec.UNSPECIFIED) {
                // MUST NOT exceed this width
                nH = (int) (nW / mRatio);


            } else if (wMode == MeasureSpec.UNSPECIFIED && (hMode == MeasureSpec.AT_MOST || hMode == MeasureSpec.EXACTLY)) {
                // MUST NOT exceed this height
                nW = (int) (nH * mRatio);

            }

            // Exact width with a height limit: the height follows from the width, and if it
            // overflows the limit it is pinned there and the width shrinks. Width 545 with limit
            // 300 gives 400, too tall, so height 300 and width 300 * 1.3625 = 408.75, cut to 408.
            if (wMode == MeasureSpec.EXACTLY && hMode == MeasureSpec.AT_MOST) {
                // Exact width, height derived from it
                nH = (int) (nW / mRatio);
                if (nH > h || nW > w) {
                    //If we have exceeded the recommended height, recalculate
                    nH = h;
                    nW = (int) (nH * mRatio);
                }

            } else if (wMode == MeasureSpec.AT_MOST && hMode == MeasureSpec.EXACTLY) {
                // Exact height, width derived from it
                nW = (int) (nH * mRatio);
                // Mirror of the case above, with the width as the limit.
                if (nH > h || nW > w) {
                    //If we have exceeded the recommended width, recalculate
                    nW = w;
                    nH = (int) (nW / mRatio);
                }

            }

            // Both dimensions bounded: fit the ratio inside them
            if ((wMode == MeasureSpec.AT_MOST && hMode == MeasureSpec.AT_MOST)
                    || (wMode == MeasureSpec.EXACTLY && hMode == MeasureSpec.EXACTLY)) {
                // Both sides bounded the same way: the longer side of the space decides which
                // dimension is derived. AT_MOST 1000 by 600 gives width 600 * 1.3625 = 817, which
                // fits, so 817 by 600; 300 by 800 gives height 300 / 1.3625 = 220.
                if (w >= h) { // Landscape
                    nW = (int) (nH * mRatio);
                    if (nW > w) {
                        nW = w;
                        nH = (int) (nW / mRatio);
                    }
                } else if (w < h) { // Portrait
                    nH = (int) (nW / mRatio);
                    if (nH > h) {
                        nH = h;
                        nW = (int) (nH * mRatio);
                    }
                }
            }

            // Both sizes go to FrameLayout as EXACTLY, so children are measured against the
            // ratio-kept frame; the int casts truncate, so the ratio can be off by under a pixel.
            super.onMeasure(MeasureSpec.makeMeasureSpec(nW, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(nH, MeasureSpec.EXACTLY));
        }
    }

    public void setEnforceRatio(boolean enforceRatio) {
        this.mEnforceRatio = enforceRatio;
    }

    public boolean isEnforceRatio() {
        return mEnforceRatio;
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        // Only children present at the time of the call get the flag; views added later keep their
        // own setting.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setFocusable(focusable);
        }
    }

    @Override
    public void setFocusableInTouchMode(boolean focusableInTouchMode) {
        super.setFocusableInTouchMode(focusableInTouchMode);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setFocusableInTouchMode(focusableInTouchMode);
        }

    }
}
