/*
 * Edits an existing address inside a generic scrolling shell with a title, and drives Done, Cancel
 * and Remove from the action bar through an AddressesActionBarHelper. Done runs validate(), which
 * also enables or disables the Done action; on success it saves the address on a background task
 * and tells the AddressEditListener. Remove first asks for confirmation in a
 * ConfirmDialogFragment, and its positive button deletes the address in the background and
 * notifies the listener. The listener is looked up in onAttach, alongside the postcode listener
 * the parent class finds.
 */
package com.jalmevel.android.ui.fragments.addresses;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.ui.GenericTitle;
import com.jalmevel.android.ui.TNBookManager;
import com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment;
import com.jalmevel.android.utils.RunOn;

import java.util.Locale;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;

@AnalyticsTrackerInfo(screenName = "edit")
public class AddressEditFragment extends AddressDisplayPostcodeFragment implements ConfirmDialogFragment.ConfirmDialogFragmentListener
												{
	private boolean mValidated;
	/**
	 * Separate from the superclass's private listener of the same name; the setListener overload
	 * that takes AddressEditListener sets only this one.
	 */
	private AddressEditListener mListener;
	private AddressesActionBarHelper mActionBarHelper = null;
	
	/**
	 * showDeliveryInfo goes in through putSerializable, so it is stored boxed. No show-name or
	 * show-status flags are set, unlike the parent's newInstance.
	 */
	public static AddressEditFragment newInstance(TNAddress address, boolean showDeliveryInfo) {
		AddressEditFragment f = new AddressEditFragment();
		Bundle b = new Bundle();
		b.putSerializable("AddressDisplayFragment.ARG_ADDRESS", address);
		b.putSerializable("AddressDisplayFragment.ARG_SHOW_DELIVERYINFO", showDeliveryInfo);
		f.setArguments(b);

		return f;
	}
	
	public AddressEditFragment() {
		super();
		// Needed so that the options-menu callbacks below are called for this fragment.
		setHasOptionsMenu(true);
	}
	
	public interface AddressEditListener {
		public void onAddressEditDone(TNAddress address);
		public void onAddressEditCancel(TNAddress address);
		public void onAddressRemoved(TNAddress address);
	}
	
	public void setListener(AddressEditListener l) {
		this.mListener = l;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Look up a listener implementing this fragment's interface
		setListener(getListener(AddressEditListener.class, this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The flag is computed once here from mAddress. The helper's three callbacks forward to
		// this fragment's private handlers.
		mActionBarHelper = new AddressesActionBarHelper(this, !isBillingAddress()) {
			@Override
			protected void onDone() {
				AddressEditFragment.this.onDone();
			}
			
			@Override
			protected void onCancel() {
				AddressEditFragment.this.onCancel();
			}
			
			@Override
			protected void onRemove() {
				AddressEditFragment.this.onRemove();
			}
		};
	}
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Written after super under the same key newInstance uses for the argument, so the current
		// mAddress is what the saved state holds.
		outState.putSerializable("AddressDisplayFragment.ARG_ADDRESS", mAddress);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_generic, container, false);
		
		updateTitle(rootView);
		
		ViewGroup scrollViewContainer = (ViewGroup)rootView.findViewById(R.id.Fragment_Generic_ScrollView_Container);
		
		// The parent's form is inflated against the scroll container and then added to it
		// explicitly.
		View v = super.onCreateView(inflater, scrollViewContainer, savedInstanceState);
		
		scrollViewContainer.addView(v);
		
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		mActionBarHelper.onResume();
	}
	
	// Address type 2 is a billing address
	private boolean isBillingAddress() {
		return mAddress != null &&
			   mAddress.getAddressTypeId() == 2;
	}
	
	private void updateTitle(View rootView) {
		if (isBillingAddress()) {
	        // Only the billing title is upper-cased, and it uses the default locale.
	        final String title = this.getString(R.string.Address_Billing_Edit_Title).toUpperCase(Locale.getDefault());
	        
	        GenericTitle.setTitle(rootView, title);
		} else {
			GenericTitle.setTitle(rootView, R.string.Address_Edit_Title);
		}
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		
		mActionBarHelper.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		
		mActionBarHelper.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns the helper's answer directly without consulting super.onOptionsItemSelected.
		return mActionBarHelper.onOptionsItemSelected(item);
	}
	
	private void persistAddress(final TNAddress address) {
		// The write runs on a task thread and is skipped if the fragment has lost its activity by
		// then; callers do not wait for it.
		RunOn.taskThread(new Runnable() {
			public void run() {
				if (getActivity() != null) {
					TNBookManager tbManager = new TNBookManager(getActivity());
					tbManager.persistAddress(address);
				}
			}
		});
	}
	
	private void removeAddress(final TNAddress address) {
		RunOn.taskThread(new Runnable() {
			public void run() {
				if (getActivity() != null) {
					TNBookManager tbManager = new TNBookManager(getActivity());
					tbManager.deleteAddress(address);
				}
			}
		});
		
	}
	
	private void onDone() {
		// getAddress() is called twice, once for saving and once for the listener.
		if (validate()) {
			persistAddress(getAddress());
			
			if (mListener != null) {
				mListener.onAddressEditDone(getAddress());
			}
		}
	}
	
	private void onCancel() {
		if (mListener != null) {
			mListener.onAddressEditCancel(getAddress());
		}
	}
	
	private void showRemoveConfirmDialog() {
		// No dialog is shown when isInvalidFragment() returns true.
		if (!isInvalidFragment()) {
			ConfirmDialogFragment cdf = ConfirmDialogFragment.newInstance(R.string.Address_Remove_Dialog_Title, R.string.Address_Remove_Dialog_Text, R.string.Generic_Cancel, R.string.Address_Remove_Dialog_Title2);
			// Targeting this fragment with request code 0 routes the dialog's buttons to the
			// callbacks below.
			cdf.setTargetFragment(this, 0);
		  	cdf.show(getChildFragmentManager());
		}
	}
	
	private void onRemove() {
		showRemoveConfirmDialog();
	}
	
	private void performRemove() {
		TNAddress address = getAddress();
		
		removeAddress(address);
		
		// The listener is told at once, while the delete may still be pending on the task thread.
		if (mListener != null) {
			mListener.onAddressRemoved(address);
		}
	}
	
	@Override
	public boolean validate() {
		mValidated = super.validate();
		
		// Done is enabled or disabled to match the result, whichever way it goes.
		mActionBarHelper.setDoneEnabled(mValidated);
		
		return mValidated;
	}

	@Override
	public void onDialogFragmentPositiveButton(int requestCode, Fragment dialogFragment) {
		performRemove();
	}

	/**
	 * Declining the removal leaves the address and the form untouched.
	 */
	@Override
	public void onDialogFragmentNegativeButton(int requestCode, Fragment dialogFragment) {
		
	}

}
