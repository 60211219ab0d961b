/*
 * Hosts an AddressNewFragment, optionally seeded with an address extra, and returns the fragment's
 * address as the activity result. onCreate presets a canceled result. The done and cancel
 * callbacks rebuild the result from the fragment's current address and then finish.
 * activityResultToCallback is the caller's half: it reads the address back and calls the matching
 * listener method.
 */
package com.jalmevel.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.ui.fragments.addresses.AddressNewFragment;

public class AddressNewActivity extends TNActivity implements AddressNewFragment.AddressNewListener {
	public final static String INTENT_KEY_ADDRESS = AddressNewActivity.class.getSimpleName()
			+ ".INTENT_KEY_ADDRESS";

	private final static String FRAGMENT_TAG_ADDRESS_NEW = AddressNewActivity.class
			.getSimpleName() + ".FRAGMENT_TAG_ADDRESS_NEW";

	private TNAddress mAddress;

	public static void activityResultToCallback(int resultCode, Intent data,
			AddressNewFragment.AddressNewListener listener) {
		if (listener != null) {
			// With no result intent, the listener still gets a cancel, with a contact built by new
			// TNAddressBookContact(false).
			if (data != null) {
				TNAddressBookContact address = (TNAddressBookContact) data
						.getSerializableExtra(INTENT_KEY_ADDRESS);

				switch (resultCode) {
					case Activity.RESULT_OK :
						listener.onAddressNewDone(address);
						break;
					case Activity.RESULT_CANCELED :
						listener.onAddressNewCancel(address);
						break;
				}
			}
			else {
				listener.onAddressNewCancel(new TNAddressBookContact(false));
			}
		}
	}

	// *******************************************************************************
	// * Activity lifecycle
	// *******************************************************************************
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_blank);

		mAddress = (TNAddress) getIntent().getSerializableExtra(INTENT_KEY_ADDRESS);

		addFragments();
		// Called right after the commit, which runs later, so on a first launch the fragment is
		// not yet found and a new empty contact is stored.
		setResult(false);
	}

	private void addFragments() {
		AddressNewFragment addressNewFragment = getAddressNewFragment();
		// Skipped when the fragment manager already holds the tagged fragment, as it does after
		// recreation.
		if (addressNewFragment == null) {
			addressNewFragment = AddressNewFragment.newInstance(mAddress);

			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.Activity_Blank_Container, addressNewFragment,
							FRAGMENT_TAG_ADDRESS_NEW).commit();
		}
	}

	/**
	 * A private overload of setResult that takes a success flag: true maps to RESULT_OK and false
	 * to RESULT_CANCELED. The intent is a copy of the launching one with the address key
	 * overwritten.
	 */
	private void setResult(boolean success) {
		Intent intent = new Intent(getIntent());
		AddressNewFragment addressNewFragment = getAddressNewFragment();

		if (addressNewFragment != null) {
			intent.putExtra(INTENT_KEY_ADDRESS, addressNewFragment.getAddress());
		}
		else {
			intent.putExtra(INTENT_KEY_ADDRESS, new TNAddressBookContact());
		}

		setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
	}

	private AddressNewFragment getAddressNewFragment() {
		return (AddressNewFragment) getSupportFragmentManager().findFragmentByTag(
				FRAGMENT_TAG_ADDRESS_NEW);
	}

	// *******************************************************************************
	// * AddressNewFragment.AddressNewListener
	// *******************************************************************************
	@Override
	public void onAddressNewDone(TNAddress address) {
		setResult(true);
		finish();
	}

	@Override
	public void onAddressNewCancel(TNAddress address) {
		setResult(false);
		finish();
	}
}
