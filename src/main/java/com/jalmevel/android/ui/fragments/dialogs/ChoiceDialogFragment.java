/*
 * Shows a list of strings in a dialog and reports which row was tapped back to the target
 * fragment. newInstance stores the array in the arguments bundle, and onCreateDialog reads it
 * back, inflates a layout holding a ListView and binds a ChoiceDialogAdapter with this fragment as
 * the click listener. On a tap, onItemClick passes the target request code and the zero-based
 * position to the target fragment and then dismisses. The fragment must be created through
 * newInstance, because onCreateDialog throws when there are no arguments.
 */
package com.jalmevel.android.ui.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.adapters.ChoiceDialogAdapter;
import com.jalmevel.android.utils.IntentUtils;

/**
 * This dialog uses the platform AlertDialog together with the support DialogFragment
 * rather than the HoloEverywhere classes.
 */
public class ChoiceDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener {

	/**
	 * Implemented by the target fragment; dialogId receives getTargetRequestCode() and choice the
	 * tapped row position, so the first row gives 0.
	 */
	public interface ChoiceDialogFragmentListener {
		public void onChoiceDialogClick(int dialogId, int choice);
	}

	/**
	 * The array goes into the arguments bundle rather than a field so it is still there when the
	 * framework re-creates the fragment through the no-arg constructor.
	 */
	public static ChoiceDialogFragment newInstance( String[] prefixes ) {

		ChoiceDialogFragment f = new ChoiceDialogFragment();

		Bundle b = new Bundle();
		b.putStringArray(ARG_ITEMS, prefixes);
		f.setArguments(b);

		return f;

	}

	private static final String ARG_ITEMS = "com.jalmevel.android.ARG_ITEMS";

	public ChoiceDialogFragment() {
		// no-arg ctor for DialogFragment
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		//Build adapter.
		String[] array = getArgumentsOrThrow().getStringArray( ARG_ITEMS );

		// Inflated with a null parent because the AlertDialog, not a view group, hosts it through
		// setView.
		View view = View.inflate( getActivity(), R.layout.dialog_prefix_chooser, null );
		builder.setView( view );

		ChoiceDialogAdapter adapter = new ChoiceDialogAdapter(getActivity(), array);
		//set adapter
		ListView lvPrefixChooser = (ListView) view.findViewById( R.id.lvPrefixChooser );

		lvPrefixChooser.setOnItemClickListener( this );
		lvPrefixChooser.setAdapter( adapter );

		AlertDialog dialog = builder.create();

		// The inverse background is forced only when IntentUtils.isTablet reports false.
		if( !IntentUtils.isTablet( getActivity() ) )
			dialog.setInverseBackgroundForced( true );

		return dialog;

	}

	/**
	 * Throws IllegalArgumentException when the fragment was built with the constructor instead of
	 * newInstance, so a missing array fails here rather than deeper inside the adapter.
	 */
	protected Bundle getArgumentsOrThrow() {
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("No arguments provided, use the newInstance() method to create this fragment!");
        }
        return args;
    }

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int pos, long id ) {

		Fragment frag = getTargetFragment();
		// The position is delivered only when a target fragment is set and implements the
		// listener; otherwise the tap just closes the dialog.
		if( frag != null && frag instanceof ChoiceDialogFragmentListener ) {
			((ChoiceDialogFragmentListener) frag).onChoiceDialogClick( getTargetRequestCode(), pos );
		}
		// Runs on every tap, so any row closes the dialog whether or not a listener received the
		// choice.
		dismiss();
	}


}
