/*
 * A ViewFlipper that catches the IllegalArgumentException its detach can throw and stops flipping
 * instead. It also tells an optional listener the index passed to each setDisplayedChild call.
 */
package com.jalmevel.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Stop the ViewFlipper class from crashing on detaching from the window.
 */
public class ViewFlipperEx extends ViewFlipper {
    
    public interface OnDisplayedChildChanged {
        void onDisplayedChildChanged(int newIndex);
    }
    
    OnDisplayedChildChanged mListener;

    public ViewFlipperEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewFlipperEx(Context context) {
        super(context);
    }

    /**
     * When detaching throws, stopFlipping still halts the automatic flipping.
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        }
        catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
    
    @Override
    public void setDisplayedChild(int whichChild) {
        // The listener runs after the change with the requested index, which may differ from the
        // index the flipper actually shows.
        super.setDisplayedChild(whichChild);
        if (mListener != null) {
            mListener.onDisplayedChildChanged(whichChild);
        }
    }
    
    public void setOnDisplayedChildChangedListener(OnDisplayedChildChanged listener) {
        mListener = listener;
    }
    
    
}
