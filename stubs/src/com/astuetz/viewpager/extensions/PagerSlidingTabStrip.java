// Stand-in for PagerSlidingTabStrip (com.astuetz.viewpager.extensions, the old package, no served
// artifact): a horizontally scrolling row of tabs, one per page of a Support Library ViewPager with
// the adapter's page title, and an indicator line under the current tab that follows the scroll.
// A tap on a tab selects its page; the pager's page changes are handed on to the listener set here.
package com.astuetz.viewpager.extensions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Draws only the indicator line, with no underline or dividers between tabs, reads none of the XML
 * attributes in attrs, and never scrolls itself to bring the current tab into view, all of which
 * the library's strip does.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint();
    private int mIndicatorHeight;
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegate;
    private int mCurrentPosition;
    private float mCurrentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = (int) (8 * getResources().getDisplayMetrics().density);
        mIndicatorPaint.setColor(Color.DKGRAY);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mCurrentOffset = positionOffset;
                invalidate();
                if (mDelegate != null) mDelegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (mDelegate != null) mDelegate.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mCurrentPosition = mPager.getCurrentItem();
                    mCurrentOffset = 0;
                    invalidate();
                }
                if (mDelegate != null) mDelegate.onPageScrollStateChanged(state);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mTabs.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title != null ? title : String.valueOf(i + 1));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(pad, 0, pad, 0);
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Every tab gets an equal share of the width, which the library does only when its
            // expand option is set; by default it lets each tab wrap its own text.
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        mCurrentPosition = mPager.getCurrentItem();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegate = listener;
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorHeight(int heightPx) {
        mIndicatorHeight = heightPx;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTabs.getChildCount() == 0 || mCurrentPosition >= mTabs.getChildCount()) {
            return;
        }
        View tab = mTabs.getChildAt(mCurrentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (mCurrentOffset > 0f && mCurrentPosition < mTabs.getChildCount() - 1) {
            View next = mTabs.getChildAt(mCurrentPosition + 1);
            left += mCurrentOffset * (next.getLeft() - left);
            right += mCurrentOffset * (next.getRight() - right);
        }
        int height = getHeight();
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
    }
}
