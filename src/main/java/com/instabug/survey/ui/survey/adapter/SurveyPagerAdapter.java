/*
 * Feeds a FragmentPagerAdapter from a caller-supplied list of survey page fragments, one page per
 * list element.
 */
package com.instabug.survey.ui.survey.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.instabug.survey.ui.survey.AbstractSurveyFragment;

import java.util.List;

public class SurveyPagerAdapter extends FragmentPagerAdapter {

    public final List fragments;

    public SurveyPagerAdapter(FragmentManager fragmentManager, List fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override public AbstractSurveyFragment getItem(int position) {
        // The list is untyped and each element is cast on lookup, so any element that is not an
        // AbstractSurveyFragment fails here with a ClassCastException.
        return (AbstractSurveyFragment) fragments.get(position);
    }

    @Override public int getCount() {
        return fragments.size();
    }
}
