/*
 * Runs the sign-out flow as a fragment without a view of its own: a confirmation dialog, then a
 * progress dialog while UserPrefs.logout works, then a callback to the hosting LogoutListener.
 * mConfirmed is saved and restored, so after recreation the dialog is not shown again once the
 * user has agreed. Logout results arrive through one static LogoutResponseListener that all
 * instances share. It is pointed at the current fragment in onAttach and cleared in onDetach, and
 * it holds a result that arrives in between.
 */
package com.jalmevel.android.ui.fragments.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.DialogFragment;

@AnalyticsTrackerInfo(screenName = "logout")
public class LogoutFragment extends BaseFragment implements ConfirmDialogFragment.ConfirmDialogFragmentListener {
	
    private final static String FRAGMENT_TAG_CONFIRMATION = LogoutFragment.class.getSimpleName() + ".FRAGMENT_TAG_CONFIRMATION";
    private final static String FRAGMENT_TAG_PROGRESS = LogoutFragment.class.getSimpleName() + ".FRAGMENT_TAG_PROGRESS";
	private final static String ARG_LOGOUT_CONFIRMED = LogoutFragment.class.getSimpleName() + ".ARG_LOGOUT_CONFIRMED";
	
	public static LogoutFragment newInstance() {
		LogoutFragment fragment = new LogoutFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Static so that it outlives any single fragment instance across a recreation. Only one
	 * fragment can be its target at a time.
	 */
	private static LogoutResponseListener sLogoutListener = new LogoutResponseListener();
    private TNEngine mEngine;
    private LogoutListener mListener;
	private boolean mConfirmed;

	public static interface LogoutListener {
		public void onLogoutFailure();
		public void onLogoutSuccess();
	}
	
	public void setListener(LogoutListener listener) {
	    mListener = listener;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		setListener(BaseFragment.getListener(LogoutListener.class, this));
	    mEngine = TNEngine.getInstance(activity);
	    sLogoutListener.setFragment(this);
	}
	
	@Override
	public void onDetach() {
		sLogoutListener.setFragment(null);
		super.onDetach();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A saved state takes priority over the arguments. newInstance stores no flag, so on first
		// creation getBoolean returns false.
		mConfirmed = ((savedInstanceState != null) ? savedInstanceState : getArgumentsOrThrow()).getBoolean(ARG_LOGOUT_CONFIRMED);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(ARG_LOGOUT_CONFIRMED, mConfirmed);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The tag check keeps a second dialog from stacking when a confirmation restored by the
		// child manager is already showing, for example after rotation.
		if (!mConfirmed && getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_CONFIRMATION) == null) {
			showConfirmationFragment();
		}
	}
	
	void showConfirmationFragment() {
		// Any positive total picks the unsent-items wording. For example, 0 unsent, 1 draft and 0
		// pending credits gives 1, which is greater than 0.
		boolean hasPendingCards = (mEngine.getNumberOfUnsentCardsInPostbox() +
				mEngine.getNumberOfDraftsInPostbox() + Jalmevel.credits.getPendingCreditQty() ) > 0;
		
		int title, message;
		if (hasPendingCards) {
			title = R.string.SignOut_Dialog_Unsent_Title;
			message = R.string.SignOut_Dialog_Unsent_Message;
		} else {
			title = R.string.Generic_SignOut;
			message = R.string.SignOut_Dialog_Confirm;
		}
		ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(title, message);
		fragment.show(getChildFragmentManager(), FRAGMENT_TAG_CONFIRMATION);
	}
	
	void showProgressFragment() {
		// The progress dialog lives in the parent manager, not the child one, so
		// hideProgressFragment must search that same manager by tag.
		FragmentManager fm = getFragmentManager();
		ProgressDialogFragment progress = ProgressDialogFragment.newInstance(getResources().getString(R.string.Generic_Loading));
		progress.show(fm, FRAGMENT_TAG_PROGRESS);
	}

	void hideProgressFragment() {
		FragmentManager fm = getFragmentManager();
		DialogFragment frag = (DialogFragment)fm.findFragmentByTag(FRAGMENT_TAG_PROGRESS);
		if (frag != null)
			frag.dismiss();
	}
	
	private void startLogout() {
		showProgressFragment();
		UserPrefs.logout(getActivity(), sLogoutListener);
	}
	
	private void onLogoutFailure() {
		hideProgressFragment();
	    if (mListener != null) {
			mListener.onLogoutFailure();
		}
	}
	
	private void onLogoutSuccess() {
		hideProgressFragment();
		if (mListener != null) {
			mListener.onLogoutSuccess();
		}
	}
	
	@Override
	public void onDialogFragmentPositiveButton(int requestCode, Fragment fragment) {
		// Set before logout starts, so that a later onResume or a saved state will not show the
		// confirmation again.
		mConfirmed = true;
		startLogout();
	}

	@Override
	public void onDialogFragmentNegativeButton(int requestCode, Fragment fragment) {
		// Declining removes this fragment, which ends the flow without logging out; onDetach then
		// clears the shared listener's target.
		getFragmentManager().beginTransaction().remove(this).commit();
	}

	// Keeps a logout result that arrives while no fragment is attached and delivers it on reattach.
	private static class LogoutResponseListener implements TNEngine.LogoutListener {
		private LogoutFragment fragment = null;
		private boolean shouldDeliver = false;
		private boolean responseToDeliver = false;

		private void setFragment(LogoutFragment fragment){
			this.fragment = fragment;
			// If a result came while detached, it is delivered straight to the fragment just set,
			// and the flag is cleared.
			if (shouldDeliver){
				onLogoutComplete(responseToDeliver);
				shouldDeliver = false;
			}
		}

		@Override
		public void onLogoutComplete(boolean success){
			// A nested class may call the fragment's private callbacks. While detached only the
			// last result is kept, so a newer one overwrites an older one.
			if (fragment != null){
				if (success)
					fragment.onLogoutSuccess();
				else
					fragment.onLogoutFailure();
			} else {
				shouldDeliver = true;
				responseToDeliver = success;
			}
		}
	}
}
