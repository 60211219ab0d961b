/*
 * Supplies the two pages of the main screen's pager. Creating and caching each page is left to the
 * listener, so the host fragment decides which instance backs each position; titles are fixed
 * strings.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.instabug.featuresrequest.listeners.FeaturesPagerListener;

public class FeaturesPagerAdapter extends FragmentPagerAdapter {

    public final FeaturesPagerListener listener;

    public FeaturesPagerAdapter(FragmentManager fm, FeaturesPagerListener listener) {
        super(fm);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Always two pages: position 0 is the full list and position 1 is the user's own list.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 get an empty title.
        switch (position) {
            case 0:
                return "Features";
            case 1:
                return "My features";
        }

        return "";
    }

    @Override
    public Fragment getItem(int position) {
        // Every position, including any outside 0 and 1, goes to the listener unchanged.
        switch (position) {
            case 0:
                return listener.getFragment(position);

            case 1:
                return listener.getFragment(position);
        }

        return listener.getFragment(position);
    }
}
