/*
 * Keeps two position-indexed lists: mFragments holds the live fragment for each page and
 * mSavedState holds the state saved when a page was removed. instantiateItem returns the live
 * fragment or makes one with getItem and hands it any saved state. destroyItem saves the page's
 * state and removes the fragment. All adds and removes between startUpdate and finishUpdate gather
 * in one transaction, which finishUpdate commits. saveState and restoreState carry both lists
 * through the host's saved state.
 */
package com.jalmevel.android.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager adapter whose pages are fragments that are removed when they leave the pager; the state
 * of a removed page is kept and handed to the new fragment made for that position later.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {

	/**
	 * Bundle keys used by saveState: one array of saved states, plus one entry per live fragment
	 * named by the prefix and its position, e.g. "f2" for position 2.
	 */
	private static final String KEY_STATES = "states";
	private static final String KEY_FRAGMENT_PREFIX = "f";

	private final FragmentManager mFragmentManager;
	private FragmentTransaction mCurTransaction = null;
	/**
	 * Padded with nulls up to the highest position seen; a null entry means nothing was saved for
	 * that page.
	 */
	private final ArrayList<Fragment.SavedState> mSavedState = new ArrayList<Fragment.SavedState>();
	private final ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
	private Fragment mCurrentPrimaryItem = null;

	public FragmentStatePagerAdapter(FragmentManager fm) {
		mFragmentManager = fm;
	}

	/**
	 * A new fragment for the page at the given position.
	 */
	public abstract Fragment getItem(int position);

	@Override
	public void startUpdate(ViewGroup container) {
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A fragment already live at this position is returned without opening a transaction.
		if (mFragments.size() > position && mFragments.get(position) != null) {
			return mFragments.get(position);
		}
		if (mCurTransaction == null) {
			mCurTransaction = mFragmentManager.beginTransaction();
		}

		Fragment fragment = getItem(position);
		if (mSavedState.size() > position && mSavedState.get(position) != null) {
			// Must be set before the fragment is added; the add itself only happens when
			// finishUpdate commits.
			fragment.setInitialSavedState(mSavedState.get(position));
		}
		// Pads the list so that set at this position works: with size 1 and position 3, three
		// nulls are added.
		while (mFragments.size() <= position) {
			mFragments.add(null);
		}
		// A new page starts hidden and without its menu; setPrimaryItem turns these on for the
		// current page.
		fragment.setMenuVisibility(false);
		fragment.setUserVisibleHint(false);
		mFragments.set(position, fragment);
		mCurTransaction.add(container.getId(), fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
		if (mCurTransaction == null) {
			mCurTransaction = mFragmentManager.beginTransaction();
		}
		while (mSavedState.size() <= position) {
			mSavedState.add(null);
		}
		// Only an added fragment has state to save. Otherwise null is stored, so a later page at
		// this position starts fresh.
		mSavedState.set(position, fragment.isAdded() ? mFragmentManager.saveFragmentInstanceState(fragment) : null);
		if (position < mFragments.size()) {
			// Clears the slot so that instantiateItem makes a new fragment instead of returning
			// the removed one.
			mFragments.set(position, null);
		}
		mCurTransaction.remove(fragment);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment) object;
		if (fragment != mCurrentPrimaryItem) {
			if (mCurrentPrimaryItem != null) {
				mCurrentPrimaryItem.setMenuVisibility(false);
				mCurrentPrimaryItem.setUserVisibleHint(false);
			}
			if (fragment != null) {
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}
			mCurrentPrimaryItem = fragment;
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (mCurTransaction != null) {
			// Committing at once lets the pager use the fragments' views right after the update.
			// Allowing state loss keeps a commit made after the host saved its state from
			// throwing.
			mCurTransaction.commitNowAllowingStateLoss();
			mCurTransaction = null;
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return ((Fragment) object).getView() == view;
	}

	@Override
	public Parcelable saveState() {
		Bundle state = null;
		// Returns null when there is neither saved state nor a live added fragment.
		if (!mSavedState.isEmpty()) {
			state = new Bundle();
			state.putParcelableArray(KEY_STATES, mSavedState.toArray(new Fragment.SavedState[mSavedState.size()]));
		}
		for (int i = 0; i < mFragments.size(); i++) {
			Fragment f = mFragments.get(i);
			if (f != null && f.isAdded()) {
				if (state == null) {
					state = new Bundle();
				}
				// putFragment stores a reference that getFragment resolves back to the same
				// fragment after recreation.
				mFragmentManager.putFragment(state, KEY_FRAGMENT_PREFIX + i, f);
			}
		}
		return state;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		if (state == null) {
			return;
		}
		Bundle bundle = (Bundle) state;
		bundle.setClassLoader(loader);
		Parcelable[] states = bundle.getParcelableArray(KEY_STATES);
		// Both lists are emptied before they are rebuilt from the bundle.
		mSavedState.clear();
		mFragments.clear();
		if (states != null) {
			for (Parcelable saved : states) {
				mSavedState.add((Fragment.SavedState) saved);
			}
		}
		for (String key : bundle.keySet()) {
			if (key.startsWith(KEY_FRAGMENT_PREFIX)) {
				// The digits after the prefix give the position: "f2" gives index 2.
				int index = Integer.parseInt(key.substring(KEY_FRAGMENT_PREFIX.length()));
				Fragment f = mFragmentManager.getFragment(bundle, key);
				if (f != null) {
					while (mFragments.size() <= index) {
						mFragments.add(null);
					}
					// Restored fragments start with their menus hidden until setPrimaryItem shows
					// the current one.
					f.setMenuVisibility(false);
					mFragments.set(index, f);
				}
			}
		}
	}
}
