/*
 * Supplies a view pager with exactly three intro pages, each built on demand by passing the page
 * position and the photo-frame flag given at construction to GCIntroPageFragment.newInstance.
 */
package com.jalmevel.android.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.jalmevel.android.ui.fragments.greetingcard.GCIntroPageFragment;

public class GCIntroPagerAdapter extends FragmentStatePagerAdapter
{
	private static final int NUM_PAGES = 3;
	private boolean photoFrame = false;

	public GCIntroPagerAdapter(FragmentManager fm, boolean photoFrame)
	{
		super(fm);
		this.photoFrame = photoFrame;
	}

	@Override
	public Fragment getItem(int position)
	{
		return GCIntroPageFragment.newInstance(position, photoFrame);
	}

	@Override
	public int getCount()
	{
		return NUM_PAGES;
	}
}
