/*
 * Pages a caller-supplied list of home fragments, one page per list entry in list order. Ids 0 and
 * 1 get fixed fragment names, and positions 0 and 1 get the postcard and greeting-card titles from
 * resources.
 */
package com.jalmevel.android.ui.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.fragments.FragmentPagerAdapter;
import com.jalmevel.android.ui.fragments.home.HomeFragment;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public static final String FRAGMENT_POSTCARDS = MainPagerAdapter.class.getSimpleName() + ".FRAGMENT_POSTCARDS";
    public static final String FRAGMENT_GREETINGCARDS = MainPagerAdapter.class.getSimpleName() + ".FRAGMENT_GREETINGCARDS";

    private ArrayList<HomeFragment> fragments;

    private Context mContext;

    public MainPagerAdapter(Context ctx, FragmentManager fm, ArrayList<HomeFragment> fragments) {
        super(fm);
        // The caller's list is kept by reference, so later changes to it change the pages and the
        // count.
        this.fragments = fragments;
        mContext = ctx;
    }



    @Override
    public Fragment getItem(int index) {
        return fragments.get(index);
    }

    @Override
    protected String makeFragmentName(int viewId, long id) {
        // Id 0 maps to FRAGMENT_POSTCARDS and id 1 to FRAGMENT_GREETINGCARDS; any other id gives
        // null.
        if(id == 0){
            return FRAGMENT_POSTCARDS;
        }
        else if(id == 1){
            return FRAGMENT_GREETINGCARDS;
        }
        return null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Stays null when the context is null or the position is anything but 0 or 1.
        String title = null;
        if (mContext != null) {
            if (position == 0) {
                title = mContext.getString(R.string.Generic_Postcards);
            } else if(position == 1) {
                title = mContext.getString(R.string.Generic_GreetingCards);
            }
        }
        return title;
    }
}
