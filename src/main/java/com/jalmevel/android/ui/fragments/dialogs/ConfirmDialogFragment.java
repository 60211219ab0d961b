/*
 * Shows a confirmation alert whose title, message and two buttons are string resource ids, and
 * reports the user's answer. The newInstance overloads fill in android.R.string.cancel for the
 * negative button and android.R.string.ok for the positive one. onAttach looks up the listener,
 * and onCreateDialog builds the dialog, leaving out any part whose id is 0. The positive button
 * calls the positive callback, while both the negative button and a cancel call the negative
 * callback, each with the target request code.
 */
package com.jalmevel.android.ui.fragments.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.fragments.BaseDialogFragment;
import com.jalmevel.android.ui.fragments.BaseFragment;

import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.Dialog;
import org.holoeverywhere.app.DialogFragment;

/**
 * The annotation marks this dialog with noTracking set to true.
 */
@AnalyticsTrackerInfo( noTracking = true )
public class ConfirmDialogFragment extends BaseDialogFragment {

	/**
	 * The targetFragment parameter receives this dialog fragment itself, not the fragment set with
	 * setTargetFragment.
	 */
	public interface ConfirmDialogFragmentListener {
		void onDialogFragmentPositiveButton(int requestCode, Fragment targetFragment );

		void onDialogFragmentNegativeButton( int requestCode, Fragment targetFragment );
	}

	private static final String ARG_MESSAGE_RES="com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment.ARG_MESSAGE";
	private static final String ARG_TITLE_RES="com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment.ARG_TITLE";
	private static final String ARG_POSITIVE_BUTTON_RES="com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment.ARG_POSITIVE_BUTTON";
	private static final String ARG_NEGATIVE_BUTTON_RES="com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment.ARG_NEGATIVE_BUTTON";

	public static ConfirmDialogFragment newInstance( int titleId, int messageId ) {
		return newInstance( titleId, messageId, android.R.string.cancel, android.R.string.ok );
	}

	/**
	 * Only the positive label is chosen here; the negative label is always
	 * android.R.string.cancel.
	 */
	public static ConfirmDialogFragment newInstance( int titleId, int messageId, int positiveId ) {
		return newInstance( titleId,messageId, android.R.string.cancel, positiveId );
	}

	/**
	 * In this form the negative id comes before the positive id. Passing 0 for any id leaves that
	 * title, message or button out of the dialog.
	 */
	public static ConfirmDialogFragment newInstance( int titleId, int messageId, int negativeId, int positiveId ) {
		ConfirmDialogFragment f = new ConfirmDialogFragment();
		Bundle b = new Bundle();
		b.putInt( ARG_MESSAGE_RES, messageId );
		b.putInt( ARG_TITLE_RES, titleId );
		b.putInt( ARG_POSITIVE_BUTTON_RES, positiveId );
		b.putInt( ARG_NEGATIVE_BUTTON_RES, negativeId );
		f.setArguments(b);
		return f;
	}

	/**
	 * Stays null when no listener is found, and the notify methods then do nothing.
	 */
	private ConfirmDialogFragmentListener mListener;

	public ConfirmDialogFragment() {
		// required no-arg ctor
		// sets that this should be an alert dialog
		setDialogType( DialogFragment.DialogType.AlertDialog );
	}

	public void setListener( ConfirmDialogFragmentListener listener ) {
		mListener = listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Overwrites any listener passed to setListener before attaching with whatever
		// BaseFragment.getListener returns for ConfirmDialogFragmentListener.
		setListener( BaseFragment.getListener(
				ConfirmDialogFragmentListener.class, this ) );
	}

	private void notifyPositiveButton() {
		if( mListener != null ) {
			mListener.onDialogFragmentPositiveButton( getTargetRequestCode(), this );
		}
	}

	private void notifyNegativeButton() {
		if( mListener != null ) {
			mListener.onDialogFragmentNegativeButton( getTargetRequestCode(), this );
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// A cancel, for example a back press, is reported as a negative answer, so the listener
		// hears the same thing as a tap on the negative button.
		notifyNegativeButton();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState);

		int messageRes = getArgumentsOrThrow().getInt( ARG_MESSAGE_RES );
		int titleRes = getArgumentsOrThrow().getInt( ARG_TITLE_RES );

		//do not crash if we don't have this argument, just use the default
		int positiveButtonRes = getArgumentsOrThrow().getInt(
				ARG_POSITIVE_BUTTON_RES, android.R.string.ok );
		// The getInt default applies only when the key is absent. newInstance always stores all
		// four keys, so a negative id of 0 passed there still hides the button.
		int negativeButtonRes = getArgumentsOrThrow().getInt(
				ARG_NEGATIVE_BUTTON_RES, android.R.string.cancel );

		AlertDialog.Builder bld = new AlertDialog.Builder( getSupportActivity() );
		// getInt returns 0 for a missing title or message, so neither is set.
		if( titleRes != 0 )
			bld.setTitle( titleRes );

		if( messageRes != 0 )
			bld.setMessage( messageRes );

		if( positiveButtonRes != 0 ) {
			bld.setPositiveButton(positiveButtonRes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The listener is notified before dismiss. Dialog.dismiss does not fire
					// onCancel, so a button tap reaches the listener exactly once.
					notifyPositiveButton();
					dialog.dismiss();
				}
			});
		}

		if( negativeButtonRes != 0 ) {
			bld.setNegativeButton(negativeButtonRes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// dismiss does not go through onCancel, so a negative tap does not also report
					// a cancel.
					notifyNegativeButton();
					dialog.dismiss();
				}
			});
		}

		return bld.create();
	}
}
