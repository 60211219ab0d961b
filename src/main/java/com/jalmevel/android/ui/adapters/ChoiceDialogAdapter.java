package com.jalmevel.android.ui.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * List adapter of a choice dialog (ChoiceDialogFragment): one plain text row per choice, in the
 * order given; the row position is the choice handed back to the listener.
 */
public class ChoiceDialogAdapter extends ArrayAdapter<String> {

	public ChoiceDialogAdapter(Context context, String[] choices) {
		super(context, android.R.layout.simple_list_item_1, choices);
	}
}
