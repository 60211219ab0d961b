package com.jalmevel.android.ui;

import android.os.Bundle;

import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;

/**
 * The postcard flow in the unified layout (res bool Postcards_Layout_Unified): the steps of
 * PostcardActivity, and once the card's back (the preview) has been shown, the front offers a Flip
 * item (CardFrontCtrFragment asks isBackShown()) that turns the card over to its back again.
 */
public class PostcardUnifiedActivity extends PostcardActivity {
	private static final String STATE_BACK_SHOWN = PostcardUnifiedActivity.class.getSimpleName() + ".STATE_BACK_SHOWN";

	private boolean mBackShown;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			mBackShown = savedInstanceState.getBoolean(STATE_BACK_SHOWN);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(STATE_BACK_SHOWN, mBackShown);
	}

	@Override
	public void showPreviewFragment() {
		super.showPreviewFragment();
		mBackShown = true;
	}

	public boolean isBackShown() {
		return mBackShown;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the front's Flip is handled here; the preview flips the card itself.
		if (item.getItemId() == R.id.menuFlip && getFrontFragment() != null && getFrontFragment().isVisible()) {
			showPreviewFragment();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
