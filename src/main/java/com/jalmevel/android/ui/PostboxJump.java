/*
 * Trampoline screen that opens the tablet or list postbox activity, chosen by a layout boolean
 * resource, and then finishes itself.
 */
package com.jalmevel.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.jalmevel.android.R;

public class PostboxJump extends TNActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layoutMultipane = R.bool.Postbox_Layout_Multipane;
		Class jumpClass = getResources().getBoolean(layoutMultipane) ? PostboxTabletActivity.class : PostboxListActivity.class;
		Intent startIntent = new Intent(this, jumpClass);
		// Forwarding the result lets the target answer this screen's caller; the incoming intent
		// flags are kept.
		startIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT | getIntent().getFlags());
		startActivity(startIntent);
		finish();
	}

}
