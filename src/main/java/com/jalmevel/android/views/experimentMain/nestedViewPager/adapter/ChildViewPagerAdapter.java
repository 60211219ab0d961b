/*
 * Supplies one SinglePanelFragment per Panel to a nested view pager, and refreshPanels replaces
 * the list the fragments are built from.
 */
package com.jalmevel.android.views.experimentMain.nestedViewPager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalmevel.android.objecttypes.homescreen.Panel;
import com.jalmevel.android.ui.home.SinglePanelFragment;

import java.util.ArrayList;
import java.util.List;

public class ChildViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Panel> panels = new ArrayList<>();

    public ChildViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void refreshPanels(List<Panel> panelList) {
        // Stores the given list reference and redraws pages.
        this.panels = panelList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return SinglePanelFragment.newInstance(panels.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as removed, so all fragments are rebuilt
        // after a refresh.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return panels != null ? panels.size() : 0;
    }
}
