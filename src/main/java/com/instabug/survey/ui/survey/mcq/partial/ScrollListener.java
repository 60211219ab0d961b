/*
 * Redisplays the fragment's survey when the user starts a touch scroll on its list. Only the
 * change into SCROLL_STATE_TOUCH_SCROLL triggers it, and only while the survey is non-null; fling
 * and idle states and the per-frame onScroll callbacks do nothing.
 */
package com.instabug.survey.ui.survey.mcq.partial;

import android.widget.AbsListView;

public final class ScrollListener implements AbsListView.OnScrollListener {

    public final McqPartialFragment fragment;

    public ScrollListener(McqPartialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (McqPartialFragment.getSurvey(fragment) != null && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            fragment.displaySurvey(McqPartialFragment.getSurveyForScroll(fragment), false);
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
