/*
 * Moves the pager to the position of whichever tab is selected; unselect and reselect events are
 * ignored.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerSyncListener implements TabLayout.BaseOnTabSelectedListener {
    public final ViewPager pager;

    public TabPagerSyncListener(ViewPager viewPager) {
        pager = viewPager;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int newPos = tab.getPosition();
        // Paired with the pager's TabLayoutOnPageChangeListener, this keeps taps and swipes
        // pointing at the same page.
        pager.setCurrentItem(newPos);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
