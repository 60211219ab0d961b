/*
 * Shows the postbox screen for when there are no cards, and forwards taps on its get-started
 * button to a PostboxEmptyListener. The listener is kept only in a field, not in the arguments
 * Bundle. A fragment that the system recreates through the no-argument constructor therefore has
 * no listener until setListener is called, and the click handler checks for null. The options menu
 * shows sign-in while logged out and refresh while logged in. Refresh queues an order-history
 * request on the engine and shows a progress dialog, and the next engine event dismisses that
 * dialog.
 */
package com.jalmevel.android.ui.fragments.postbox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.SignInActivity;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.ui.fragments.ActionBarButtonFragment;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.ui.fragments.signin.SignInFragment;
import com.jalmevel.android.utils.TNLog;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.widget.Button;

@AnalyticsTrackerInfo(screenName = "postbox")
public class PostboxEmptyFragment extends ActionBarButtonFragment
{
	/**
	 * Tag under which the progress dialog is added to the child fragment manager, so that later
	 * calls can find it again to avoid duplicates or to dismiss it.
	 */
	private static final String FRAGMENT_TAG_PROGRESS = PostboxListFragment.class.getSimpleName() + ".FRAGMENT_TAG_PROGRESS";
	private PostboxEmptyListener listener;

	/**
	 * The listener is set before the arguments. Only the arguments survive a system recreation.
	 */
	public static PostboxEmptyFragment newInstance(Bundle args, PostboxEmptyListener listener) {
		PostboxEmptyFragment fragment = new PostboxEmptyFragment();
		fragment.setListener(listener);
		fragment.setArguments(args);
		fragment.setRetainInstance(false);
		return fragment;
	}

	/**
	 * The sign-in item is registered as the top button here, and onPrepareOptionsMenu then turns
	 * that flag on or off with the login state.
	 */
	public PostboxEmptyFragment()
	{
		setHasOptionsMenu(true);
		setHasTopButton(true);
		setTopMenuItemId(R.id.menu_sign_in);
	}

	public void setListener(PostboxEmptyListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
		final View layout = inflater.inflate(R.layout.postbox_empty_fragment, parent, false);

		Button getStartedBtn = (Button) layout.findViewById(R.id.getStartedButton);
		if(null != getStartedBtn) {
			getStartedBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(PostboxEmptyFragment.this.listener != null) {
						PostboxEmptyFragment.this.listener.onMakeCardButtonClicked(v);
					}
				}
			});
		}

		return layout;
	}


	/**
	 * With show true, a dialog is added only when none exists under the tag or the existing one is
	 * not resumed. executePendingTransactions makes it findable by tag at once, so a quick second
	 * call does not add another. An IllegalStateException is logged rather than thrown. With show
	 * false, dismissAllowingStateLoss lets the dismissal run even after the state has been saved.
	 */
	public void showProgressDialog(boolean show) {
		FragmentManager fragmentManager = getChildFragmentManager();
		if (fragmentManager == null) {
			TNLog.w(this,"showProgressDialog: Unable to setup progressdialog" +
					" fragment");
			return;
		}

		ProgressDialogFragment existingFragment = (ProgressDialogFragment) fragmentManager
				.findFragmentByTag(FRAGMENT_TAG_PROGRESS);
		if (show && (existingFragment == null || !existingFragment.isResumed())) {
			ProgressDialogFragment infoDialog = ProgressDialogFragment
					.newInstance(getString(R.string.loading));
			try {
				infoDialog.show(fragmentManager, FRAGMENT_TAG_PROGRESS);
				fragmentManager.executePendingTransactions();
			} catch (IllegalStateException e) {
				TNLog.e(this,"showProgressDialog", e);
			}
		} else if (!show && existingFragment != null) {
			existingFragment.dismissAllowingStateLoss();
		}
	}


	/**
	 * Returns without showing the dialog if the inherited engine is missing, not initialised or
	 * offline, or if no server UUID or email address is stored. The dialog is shown only after the
	 * request is queued, and event() closes it.
	 */
	public void startOrderHistoryRequest() {
		// no engine, no network...
		if ((engine == null) || !engine.isInitialised()
				|| !engine.isNetworkAvailable()) {
			return;
		}

		String uuid= UserPrefs.getServerUUID();
		String email_address= UserPrefs.getEmailAddress();

		// bail out if there is no UUID or email address
		if( TextUtils.isEmpty(uuid) || TextUtils.isEmpty(email_address) ) {
			return;
		}

		engine.enqueueOrderHistory();
		showProgressDialog(true);
	}


	/** {@inheritDoc} */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.postbox_master, menu);

		super.onCreateOptionsMenu(menu, inflater);
	}

	/** {@inheritDoc} */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {

		// Sign-in is visible exactly when the user is logged out, and refresh exactly when they
		// are logged in. The top-button flag follows sign-in, and it stays false if the menu has
		// no sign-in item.
		boolean isTopButtonSetVisible = false;

		final MenuItem signIn = menu.findItem(R.id.menu_sign_in);
		if( null != signIn ) {
			isTopButtonSetVisible = !UserPrefs.getIsLoggedIn();
			signIn.setVisible(isTopButtonSetVisible);
			this.setHasTopButton( isTopButtonSetVisible );
		}

		final MenuItem refresh = menu.findItem(R.id.menu_refresh);
		if( null != refresh ) {
			refresh.setVisible(UserPrefs.getIsLoggedIn());
		}

		super.onPrepareOptionsMenu(menu);
	}

	/** {@inheritDoc} */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh and sign-in count as handled. Any other item takes the superclass's result.
		boolean res = true;
		final int id = item.getItemId();
		switch (id) {
		case R.id.menu_refresh: {
			this.startOrderHistoryRequest();
		}break;
		case R.id.menu_sign_in: {
			onSignIn();
		}break;
		default:
			res = super.onOptionsItemSelected(item);
			break;
		} // switch( id ) {

		return res;
	}

	/**
	 * Show sign in, either as a dialog or by launching the {@link SignInActivity}.
	 */
	protected void onSignIn() {
		// A boolean resource chooses between a dialog fragment and a separate activity, so the
		// choice can differ by device configuration.
		if (!isInvalidFragment()) {
			final boolean showDialog = getResources().getBoolean(
					R.bool.SignIn_ShowAsDialog);

			if (showDialog) {
				SignInFragment frag = SignInFragment.newInstance();
				frag.show(getSupportFragmentManager());
			} else {
				final Intent intent = new Intent(getActivity().getApplicationContext(), SignInActivity.class);
				startActivityForResult(intent, 2010);
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void event(TNEvent event) {
		// Every event dismisses the progress dialog, whatever its type.
		showProgressDialog(false);
	}


	public static interface PostboxEmptyListener{
		public void onMakeCardButtonClicked(View view);
	}
}
