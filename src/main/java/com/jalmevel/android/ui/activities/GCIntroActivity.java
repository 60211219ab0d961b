package com.jalmevel.android.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.jalmevel.android.ui.TNActivity;
import com.jalmevel.android.ui.fragments.greetingcard.GCIntroPageFragment;

/**
 * The three-page intro of the greeting cards (or, with EXTRA_PHOTO_FRAME, of the photo frames):
 * each GCIntroPageFragment's button moves to the next page, and the last page's closes the intro.
 */
public class GCIntroActivity extends TNActivity {

	public static final String EXTRA_PHOTO_FRAME = "photo_frame";
	private static final int PAGE_COUNT = 3;

	private ViewPager pager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final boolean photoFrame = getIntent().getBooleanExtra(EXTRA_PHOTO_FRAME, false);
		pager = new ViewPager(this);
		pager.setId(android.R.id.list);
		pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return GCIntroPageFragment.newInstance(position, photoFrame);
			}

			@Override
			public int getCount() {
				return PAGE_COUNT;
			}
		});
		setContentView(pager);
	}

	/**
	 * Called by the page at position pos when its button is tapped.
	 */
	public void moveToNext(int pos) {
		if (pos < PAGE_COUNT - 1) {
			pager.setCurrentItem(pos + 1, true);
		} else {
			setResult(RESULT_OK);
			finish();
		}
	}
}
