// Stand-in for JazzyListView (com.twotoasters.jazzylistview, no served artifact): a list view that
// animates rows as they scroll into view. The effect number picks one of three plain entrance
// animations (slide in the scroll direction, fade, grow); rows may be animated only the first
// time they are shown.
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class JazzyListView extends ListView {
    private static final int DURATION = 300;

    private int mEffect;
    private boolean mOnlyAnimateNewItems;
    private int mFirstVisible = -1;
    private int mLastVisible = -1;
    private final SparseBooleanArray mAlreadyShown = new SparseBooleanArray();
    private OnScrollListener mListener;

    private final OnScrollListener mScrollWatcher = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mListener != null) {
                mListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
            for (int position = firstVisibleItem; position <= lastVisibleItem; position++) {
                boolean isNew = mFirstVisible != -1 && (position < mFirstVisible || position > mLastVisible);
                if (isNew) {
                    animateIn(getChildAt(position - firstVisibleItem), position, position < mFirstVisible);
                } else {
                    mAlreadyShown.put(position, true);
                }
            }
            if (visibleItemCount > 0) {
                mFirstVisible = firstVisibleItem;
                mLastVisible = lastVisibleItem;
            }
            if (mListener != null) {
                mListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    };

    public JazzyListView(Context context) {
        super(context);
        super.setOnScrollListener(mScrollWatcher);
    }

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(mScrollWatcher);
    }

    public JazzyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(mScrollWatcher);
    }

    public void setTransitionEffect(int effect) {
        mEffect = effect;
    }

    public void setShouldOnlyAnimateNewItems(boolean onlyAnimateNewItems) {
        mOnlyAnimateNewItems = onlyAnimateNewItems;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    private void animateIn(View item, int position, boolean fromTop) {
        if (item == null || (mOnlyAnimateNewItems && mAlreadyShown.get(position))) {
            return;
        }
        mAlreadyShown.put(position, true);
        // The library gives each effect constant its own animation; here any number, negative too,
        // falls to one of three, so 4 gives the fade.
        switch (Math.abs(mEffect) % 3) {
            case 0:
                item.setTranslationY(fromTop ? -item.getHeight() : item.getHeight());
                break;
            case 1:
                item.setAlpha(0f);
                break;
            default:
                item.setScaleX(0.5f);
                item.setScaleY(0.5f);
                break;
        }
        item.animate().translationY(0f).alpha(1f).scaleX(1f).scaleY(1f).setDuration(DURATION).start();
    }
}
