/*
 * Shows an indeterminate progress dialog that the user cannot cancel. Its message comes from the
 * arguments bundle that newInstance fills, and updateMessage changes the text while the dialog is
 * showing.
 */
package com.jalmevel.android.ui.fragments.dialogs;

import android.os.Bundle;

import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.ui.fragments.BaseDialogFragment;

import org.holoeverywhere.app.Dialog;
import org.holoeverywhere.app.ProgressDialog;

@AnalyticsTrackerInfo( noTracking = true )
public class ProgressDialogFragment extends BaseDialogFragment {

	protected static final String ARG_MESSAGE = "com.jalmevel.android.ARG_MESSAGE";

	public static ProgressDialogFragment newInstance( String message ) {
		ProgressDialogFragment f = new ProgressDialogFragment();
		Bundle b = new Bundle();
		b.putString( ARG_MESSAGE, message );
		f.setArguments(b);

		return f;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Cancelling is turned off, so a back press or an outside touch leaves the dialog up and
		// only code can dismiss it.
		setCancelable( false );
		Bundle args = getArgumentsOrThrow();

		ProgressDialog dlg = new ProgressDialog( getActivity() );
		dlg.setMessage( args.getString( ARG_MESSAGE ) );
		dlg.setIndeterminate( true );

		return dlg;
	}

	/**
	 * Updates the message on the ProgressDialog on screen.
	 * @param message the new message to show
	 */
	public void updateMessage( String message ) {
		// getDialog is null before onCreateDialog runs, and the update then does nothing. The new
		// text is not written to the arguments, so a re-created dialog shows the original message.
		ProgressDialog dlg = (ProgressDialog) getDialog();
		if( dlg != null ) {
			dlg.setMessage( message );
		}
	}

}
