/*
 * Hosts an AddressMultiEditFragment for a list of addresses passed in as an extra, and returns the
 * edited list as the activity result. onCreate presets a canceled result with an empty list. The
 * fragment's done or cancel callback replaces it with the fragment's own list and finishes.
 * activityResultToCallback reads the list back on the caller's side and hands it to the listener.
 */
package com.jalmevel.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.ui.fragments.addresses.AddressMultiEditFragment;

import java.util.ArrayList;

public class AddressMultiEditActivity extends TNActivity implements
		AddressMultiEditFragment.AddressMultiEditListener {
	public final static String INTENT_KEY_ADDRESSES = AddressMultiEditActivity.class
			.getSimpleName() + ".INTENT_KEY_ADDRESSES";

	private ArrayList<TNAddress> mAddresses;
	private AddressMultiEditFragment mMultiEditFragment;

	public static void activityResultToCallback(int resultCode, Intent data,
			AddressMultiEditFragment.AddressMultiEditListener listener) {
		if (listener != null) {

			// A null intent is reported as a cancel with an empty list, matching the preset
			// result.
			if (data == null) {
				listener.onAddressMultiEditCancel(new ArrayList<TNAddress>());
			}
			else {

				@SuppressWarnings("unchecked")
				ArrayList<TNAddress> contacts = (ArrayList<TNAddress>) data
						.getSerializableExtra(INTENT_KEY_ADDRESSES);

				// Only OK and canceled are dispatched; any other code calls nothing.
				switch (resultCode) {
					case Activity.RESULT_OK :
						listener.onAddressMultiEditDone(contacts);
						break;
					case Activity.RESULT_CANCELED :
						listener.onAddressMultiEditCancel(contacts);
						break;
				}
			}
		}
	}

	// *******************************************************************************
	// * Activity lifecycle
	// *******************************************************************************
	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_blank);

		mAddresses = (ArrayList<TNAddress>) getIntent().getSerializableExtra(
				INTENT_KEY_ADDRESSES);

		addFragment();

		// A fresh Intent, unlike the single-address screens, so none of the launch extras are
		// returned.
		Intent intent = new Intent();
		intent.putExtra(INTENT_KEY_ADDRESSES, new ArrayList<TNAddress>());
		setResult(Activity.RESULT_CANCELED, intent);
	}

	private void addFragment() {
		FragmentManager fm = getSupportFragmentManager();
		mMultiEditFragment = (AddressMultiEditFragment) fm
				.findFragmentById(R.id.Activity_Blank_Container);
		if (mMultiEditFragment == null) {
			mMultiEditFragment = AddressMultiEditFragment.newInstance(mAddresses);
			fm.beginTransaction()
					.add(R.id.Activity_Blank_Container, mMultiEditFragment).commit();
		}
	}

	// *******************************************************************************
	// * AddressMultiEditFragment.AddressMultiEditListener
	// *******************************************************************************
	@Override
	public void onAddressMultiEditDone(ArrayList<TNAddress> addresses) {
		Intent intent = new Intent();
		// The list travels as a Serializable extra, which the caller casts back to
		// ArrayList<TNAddress>.
		intent.putExtra(INTENT_KEY_ADDRESSES, addresses);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void onAddressMultiEditCancel(ArrayList<TNAddress> addresses) {
		Intent intent = new Intent();
		intent.putExtra(INTENT_KEY_ADDRESSES, addresses);
		setResult(Activity.RESULT_CANCELED, intent);
		finish();
	}
}
