package com.jalmevel.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page-change animation lasts setScrollDurationFactor times as long as the usual one.
 */
public class ViewPagerCustomDuration extends ViewPager {

    private ScrollerCustomDuration scroller;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        postInitViewPager();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    /**
     * Puts a scroller with an adjustable duration in place of the pager's own one.
     */
    private void postInitViewPager() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            scroller = null;
        }
    }

    /**
     * Sets the factor by which the scroll duration is multiplied.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        if (scroller != null) {
            scroller.scrollFactor = scrollFactor;
        }
    }

    private static class ScrollerCustomDuration extends Scroller {
        private double scrollFactor = 1;

        ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
        }
    }
}
