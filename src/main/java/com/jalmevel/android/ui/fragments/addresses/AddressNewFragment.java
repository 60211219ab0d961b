/*
 * Screen for entering one new address in a collapsible form, with done and cancel in the action
 * bar. Done validates, starts saving on a task thread and tells the listener; cancel passes the
 * current address without saving. Every validate call also sets the done control's enabled state,
 * so the control follows the last validation result.
 */
package com.jalmevel.android.ui.fragments.addresses;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.ui.GenericTitle;
import com.jalmevel.android.ui.TNBookManager;
import com.jalmevel.android.utils.RunOn;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;

@AnalyticsTrackerInfo(screenName = "new")
public class AddressNewFragment extends CollapsibleAddressDisplayFragment {
	private AddressNewFragment.AddressNewListener mListener;

	public static AddressNewFragment newInstance(TNAddress address) {
		AddressNewFragment frag = new AddressNewFragment();
		Bundle args = new Bundle();

		args.putSerializable("AddressDisplayFragment.ARG_ADDRESS", address);
		// Opens the form collapsed and shows delivery info; keys are literals matching the base
		// classes' argument names.
		args.putBoolean("CollapsibleAddressDisplayFragment.ARG_COLLAPSE", true);
		args.putBoolean("AddressDisplayFragment.ARG_SHOW_DELIVERYINFO", true);

		frag.setArguments(args);
		return frag;
	}

	public AddressNewFragment() {
		// actionbar callbacks
		setHasOptionsMenu(true);
	}

	public interface AddressNewListener {

		void onAddressNewDone(TNAddress address);

		void onAddressNewCancel(TNAddress address);

	}

	public void setListener(final AddressNewFragment.AddressNewListener listener) {
		this.mListener = listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Whatever getListener returns here overwrites a listener set earlier through setListener.
		setListener(getListener(AddressNewListener.class, this));
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The edited address is stored under the same key as the creation argument.
		outState.putSerializable("AddressDisplayFragment.ARG_ADDRESS", mAddress);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_generic, container, false);
		GenericTitle.setTitle(view, R.string.Address_New_Title);
		// The base form is placed inside the generic layout's scroll container, below the title.
		ViewGroup vg = (ViewGroup) view.findViewById(R.id.Fragment_Generic_ScrollView_Container);
		View child = super.onCreateView(inflater, vg, savedInstanceState);
		vg.addView(child);
		return view;
	}

	private void persistAddress(final TNAddress address) {
		RunOn.taskThread(new Runnable() {
			@Override
			public void run() {
				// persists the address
				if (getActivity() != null) {
					TNBookManager tbManager = new TNBookManager(getActivity());
					tbManager.persistAddress(address);
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// The helper decides on resume whether to install its custom action bar view.
		actionBarHelper.onResume();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		actionBarHelper.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		actionBarHelper.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return actionBarHelper.onOptionsItemSelected(item);
	}

	/**
	 * Built with showRemove false, so the action bar offers only done and cancel.
	 */
	private AddressesActionBarHelper actionBarHelper = new AddressesActionBarHelper(this, false) {
		@Override
		protected void onDone() {
			AddressNewFragment.this.onDone();
		}

		@Override
		protected void onCancel() {
			AddressNewFragment.this.onCancel();
		}

		@Override
		protected void onRemove() {
			// no remove option on this page
		}
	};

	/**
	 * public method which validates and persists the address
	 */
	public void executeDone() {
		onDone();
	}

	/**
	 * validates the address, then persists it and notifies the listener
	 */
	private void onDone() {

		// Invalid input does nothing beyond the done-state update made inside validate; the
		// listener is not told.
		if (validate()) {
			TNAddressBookContact address = getAddress();
			// Saving is started but not awaited before the listener is told.
			persistAddress(address);
			if (mListener != null) {
				mListener.onAddressNewDone(address);
			}
		}
	}

	private void onCancel() {
		if (mListener != null) {
			mListener.onAddressNewCancel(getAddress());
		}
	}

	@Override
	public boolean validate() {
		boolean validated = super.validate();
		// Example: a failed validate disables done until a later validate passes.
		actionBarHelper.setDoneEnabled(validated);
		return validated;
	}

}
