/*
 * A ViewPager that stops claiming touch streams during a programmatic fake drag, which leaves
 * those touches to its children; at every other time it intercepts as the base ViewPager does.
 */
package com.jalmevel.android.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoCrashViewPager extends ViewPager {

    //CONSTRUCTORS.

    public NoCrashViewPager(Context context) {
        super(context);
    }

    public NoCrashViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //OVERRIDES.

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){

        //Don't intercept touches while a fake drag is in progress.

        return isFakeDragging() ? false : super.onInterceptTouchEvent(event);
    }

}
