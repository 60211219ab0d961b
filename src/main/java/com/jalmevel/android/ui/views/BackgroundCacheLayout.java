package com.jalmevel.android.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout whose children can be left undrawn: while a fragment is paused it shows a bitmap
 * snapshot of its view as the background (BaseFragment.onPause) and turns child drawing off;
 * onResume turns it back on.
 */
public class BackgroundCacheLayout extends FrameLayout {
    private boolean mDrawChildren = true;

    public BackgroundCacheLayout(Context context) {
        super(context);
    }

    public BackgroundCacheLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundCacheLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawChildren(boolean drawChildren) {
        if (mDrawChildren != drawChildren) {
            mDrawChildren = drawChildren;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mDrawChildren) {
            super.dispatchDraw(canvas);
        }
    }
}
