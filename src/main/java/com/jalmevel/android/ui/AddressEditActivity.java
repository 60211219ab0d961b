/*
 * Hosts an AddressEditFragment in a blank layout and turns its finish callbacks into an activity
 * result that carries the fragment's current address. The caller passes an address and a
 * delivery-info flag as extras. onCreate sets a canceled result at once, so backing out still
 * returns an address. activityResultToCallback is the caller's half: it reads that extra back and
 * calls the listener method that matches OK, canceled or RESULT_REMOVED.
 */
package com.jalmevel.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.ui.fragments.addresses.AddressEditFragment;

public class AddressEditActivity extends TNActivity implements AddressEditFragment.AddressEditListener {
	public final static String INTENT_KEY_ADDRESS = AddressEditActivity.class.getSimpleName()
			+ ".INTENT_KEY_ADDRESS";

	public final static String INTENT_SHOW_DELIVERY_INFO = AddressEditActivity.class
			.getSimpleName() + ".INTENT_SHOW_DELIVERY_INFO";

	/**
	 * A custom result code alongside the standard ones, which activityResultToCallback maps to
	 * onAddressRemoved.
	 */
	public final static int RESULT_REMOVED = 3;

	private final static String FRAGMENT_TAG_ADDRESS_EDIT = AddressEditActivity.class
			.getSimpleName() + ".FRAGMENT_TAG_ADDRESS_EDIT";

	private TNAddress mAddress;
	private boolean mShowDeliveryInfo;

	public static void activityResultToCallback(int resultCode, Intent data,
			AddressEditFragment.AddressEditListener listener) {
		if (listener != null) {
			// The extra is cast to TNAddressBookContact, and setResultExtended stores either the
			// fragment's address or a new empty contact. Result codes outside the three cases call
			// nothing.
			TNAddressBookContact address = (TNAddressBookContact) data
					.getSerializableExtra(INTENT_KEY_ADDRESS);

			switch (resultCode) {
				case Activity.RESULT_OK :
					listener.onAddressEditDone(address);
					break;
				case Activity.RESULT_CANCELED :
					listener.onAddressEditCancel(address);
					break;
				case RESULT_REMOVED :
					listener.onAddressRemoved(address);
					break;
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
		mShowDeliveryInfo = getIntent().getBooleanExtra(
				INTENT_SHOW_DELIVERY_INFO, false);

		addFragments();
		// Must come after addFragments. The commit runs later, so on a first launch the tagged
		// fragment is not yet found and the empty contact is stored.
		setResultExtended(Activity.RESULT_CANCELED);
	}

	private void addFragments() {
		AddressEditFragment addressEditFragment = getAddressEditFragment();
		// After recreation the fragment manager restores the tagged fragment, so a new one is
		// added only when none is found.
		if (addressEditFragment == null) {
			addressEditFragment = AddressEditFragment.newInstance(mAddress,
					mShowDeliveryInfo);

			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.Activity_Blank_Container, addressEditFragment,
							FRAGMENT_TAG_ADDRESS_EDIT).commit();
		}
	}

	private AddressEditFragment getAddressEditFragment() {
		return (AddressEditFragment) getSupportFragmentManager().findFragmentByTag(
				FRAGMENT_TAG_ADDRESS_EDIT);
	}

	public void setResultExtended(int res) {
		// Copies the launching intent, so its original extras go back too, with the address key
		// overwritten.
		Intent intent = new Intent(getIntent());
		AddressEditFragment addressEditFragment = getAddressEditFragment();

		if (addressEditFragment != null) {
			intent.putExtra(INTENT_KEY_ADDRESS, addressEditFragment.getAddress());
		}
		else {
			intent.putExtra(INTENT_KEY_ADDRESS, new TNAddressBookContact());
		}

		setResult(res, intent);
	}

	// *******************************************************************************
	// * AddressEditFragment.AddressEditListener
	// *******************************************************************************
	@Override
	public void onAddressEditDone(TNAddress address) {
		setResultExtended(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void onAddressEditCancel(TNAddress address) {
		setResultExtended(Activity.RESULT_CANCELED);
		finish();
	}

	@Override
	public void onAddressRemoved(TNAddress address) {
		setResultExtended(RESULT_REMOVED);
		finish();
	}
}
