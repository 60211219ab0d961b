/*
 * Puts done, cancel and optionally remove controls into the action bar for an address fragment, in
 * one of two forms. When the resource flag says item text can show beside icons, it inflates a
 * menu; otherwise it installs a custom view in the action bar. Host fragments subclass it to
 * supply the three abstract callbacks and forward their resume and menu lifecycle calls to it.
 * mDoneEnabled remembers the done state so it applies to whichever form exists or is created
 * later.
 */
package com.jalmevel.android.ui.fragments.addresses;

import android.view.Gravity;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.internal.ResourcesCompat;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.TNActivity;
import com.jalmevel.android.utils.RunOn;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import android.support.v4.app.Fragment;

abstract class AddressesActionBarHelper {

	private final Fragment mFragment;
	private boolean mTextWillShow;
	private boolean mShowRemove;
	protected View mRemove;
	protected View mView;
	protected View mDone;
	protected View mCancel;
	/**
	 * Done starts enabled until a host calls setDoneEnabled.
	 */
	private boolean mDoneEnabled = true;

	AddressesActionBarHelper(Fragment fragment, boolean showRemove) {
		mFragment = fragment;
		mShowRemove = showRemove;
	}

	public View getView(LayoutInflater inflater) {
		// The custom view is inflated and wired once; later calls return the cached view.
		if (mView == null) {
			mView = inflater.inflate(R.layout.actionbar_custom_view_edit_address);
			mDone = mView.findViewById(R.id.doneMenuItem);
			mDone.setEnabled(mDoneEnabled);
			mCancel = mView.findViewById(R.id.cancelMenuItem);
			mRemove = mView.findViewById(R.id.removeMenuItem);

			mDone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onDone();
				}
			});

			mCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onCancel();
				}
			});

			mRemove.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onRemove();
				}
			});

			// Remove is hidden unless the helper was built with showRemove true.
			mRemove.setVisibility(mShowRemove ? View.VISIBLE : View.GONE);
		}
		return mView;
	}

	/**
	 * sets up the actionbar with our custom view
	 */
	void setupActionbar() {
		// The cast assumes the host activity is the holoeverywhere Activity; without an action bar
		// nothing is installed.
		final ActionBar actionbar = ((Activity) mFragment.getActivity()).getSupportActionBar();
		if (actionbar != null) {
			View customView = getView(LayoutInflater.from(mFragment.getLayoutInflater()));
			if (customView != null) {
				// Passing only this flag replaces the current display options, so the custom view
				// shows in place of the usual title content.
				actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				actionbar.setCustomView(customView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
						ActionBar.LayoutParams.MATCH_PARENT, Gravity.FILL_HORIZONTAL));
			}
		}
	}

	public void onResume() {
		// The flag is reread on each resume; when it is false the custom view is installed.
		mTextWillShow = ResourcesCompat.getResources_getBoolean(mFragment.getActivity(),
				R.bool.abs__config_allowActionMenuItemTextWithIcon);
		if (!mTextWillShow) {
			setupActionbar();
		}
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// nothing to add once the activity is gone
		if (mFragment == null || TNActivity.isActivityDead((Activity) mFragment.getActivity())) {
			return;
		}
		mTextWillShow = ResourcesCompat.getResources_getBoolean(mFragment.getActivity(),
				R.bool.abs__config_allowActionMenuItemTextWithIcon);
		// The menu is inflated only in the text form; otherwise the custom view carries the
		// controls.
		if (mTextWillShow) {
			inflater.inflate(R.menu.group_done_remove_cancel, menu);
		}
	}

	public void onPrepareOptionsMenu(Menu menu) {
		// add custom view if text wont fit in tabs
		if (!mTextWillShow) {
			// In the custom-view form, preparing the menu re-installs the custom view through
			// RunOn.mainThread.
			RunOn.mainThread(new Runnable() {
				@Override
				public void run() {
					setupActionbar();
				}

			});

		} else {

			// Items are looked up by id, and a missing item is simply skipped.
			MenuItem item = menu.findItem(R.id.Menu_Item_Remove);
			if (item != null) {
				item.setVisible(mShowRemove);
			}

			item = menu.findItem(R.id.Menu_Item_Done);
			if (item != null) {
				item.setEnabled(mDoneEnabled);
			}
		}
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true only for the three handled ids, so other selections are left to the caller.
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.Menu_Item_Cancel:
			onCancel();
			break;
		case R.id.Menu_Item_Remove:
			onRemove();
			break;
		case R.id.Menu_Item_Done:
			onDone();
			break;
		default:
			handled = false;
			break;
		}
		return handled;
	}

	public void setDoneEnabled(boolean enabled) {
		mDoneEnabled = enabled;
		if (mDone != null) {
			mDone.setEnabled(enabled);
		}
		// Invalidating the menu makes onPrepareOptionsMenu run again so the done item follows
		// mDoneEnabled; skipped when no activity is attached.
		Activity activity = (Activity) mFragment.getActivity();
		if (activity != null) {
			activity.supportInvalidateOptionsMenu();
		}
	}

	protected abstract void onDone();

	protected abstract void onCancel();

	protected abstract void onRemove();
}
