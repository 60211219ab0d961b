/*
 * Shows one collapsible editor per address passed in as a serialized list, and enables the action
 * bar's done control only once every address index counts as valid. Validation and removal are
 * tracked per index in two bit sets. The editors are added as child fragments in onStart, tagged
 * by list index so they are found again rather than duplicated. Each editor gets a
 * FragmentListener bound to its index, which routes validation, removal and toggle callbacks back
 * here. On done, the addresses read back from the remaining editors are saved on a task thread and
 * handed to the listener; cancel hands them over without saving.
 */
package com.jalmevel.android.ui.fragments.addresses;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.utils.RunOn;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.util.SparseArray;

@AnalyticsTrackerInfo(screenName = "add_contact_multiedit")
public class AddressMultiEditFragment extends BaseFragment {
	private static final String ARG_ADDRESSES = "AddressMultiEditFragment.ARG_ADDRESSES";

	/**
	 * The original list never shrinks; its indices are the keys of mFragments and the bit
	 * positions in both bit sets, and removed entries are only marked in mRemovedSet.
	 */
	private List<TNAddress> mAddresses;
	private SparseArray<AddressMultiEditSingleFragment> mFragments;
	/**
	 * A bit is set when the address at that index passed validation or was removed; done needs the
	 * count of set bits to equal mAddresses.size().
	 */
	private BitSet mValidationSet;
	private BitSet mRemovedSet;
	private AddressMultiEditListener mListener;

	public static AddressMultiEditFragment newInstance(final ArrayList<TNAddress> addresses) {
		AddressMultiEditFragment f = new AddressMultiEditFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_ADDRESSES, addresses);
		f.setArguments(args);
		return f;
	}

	public AddressMultiEditFragment() {
		// actionbar callbacks
		setHasOptionsMenu(true);
	}

	public interface AddressMultiEditListener {
		void onAddressMultiEditDone(ArrayList<TNAddress> addresses);

		void onAddressMultiEditCancel(ArrayList<TNAddress> address);
	}

	public void setListener(final AddressMultiEditListener listener) {
		this.mListener = listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Whatever getListener returns here overwrites a listener set earlier through setListener.
		setListener(getListener(AddressMultiEditListener.class, this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast relies on the list put in by newInstance; the sparse array and both bit sets
		// are sized to it.
		mAddresses = (ArrayList<TNAddress>) getArgumentsOrThrow().getSerializable(ARG_ADDRESSES);
		mFragments = new SparseArray<AddressMultiEditSingleFragment>(mAddresses.size());
		mValidationSet = new BitSet(mAddresses.size());
		mRemovedSet = new BitSet(mAddresses.size());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_generic, container, false);

		GenericTitle.setTitle(view, R.string.Address_Complete_Title);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		addFragments();
	}

	@Override
	public void onResume() {
		super.onResume();
		mActionBarHelper.onResume();
		// collapse all but the first
		onFragmentToggled(0, false);
		// Re-running validation on each live editor refreshes its status icon to match its current
		// input.
		validateAllFragments();
	}

	private void validateAllFragments() {
		for (int i = 0; i < mFragments.size(); i++) {
			AddressMultiEditSingleFragment f = mFragments.valueAt(i);
			if (f != null) {
				f.validate();
			}
		}
	}

	/**
	 * Example: index 2 gives "MultiEditSingleFragment#2"; the tag depends only on the index, so
	 * findFragmentByTag finds the same editor after recreation.
	 */
	private static String getFragmentTag(final int idx) {
		return "MultiEditSingleFragment#" + idx;
	}

	private void addFragments() {
		FragmentManager fm = getChildFragmentManager();
		for (int idx = 0; idx < mAddresses.size(); idx++) {
			// Removed indices are skipped so a removed address is not added back when onStart runs
			// again.
			if (mRemovedSet.get(idx)) {
				continue;
			}
			TNAddress address = mAddresses.get(idx);
			AddressMultiEditSingleFragment fragment = (AddressMultiEditSingleFragment) fm
					.findFragmentByTag(getFragmentTag(idx));
			// Only creates and adds an editor when the child manager holds none under that tag;
			// the commit is asynchronous, so a new editor may not be attached yet when its
			// listener is set below.
			if (fragment == null) {
				fragment = AddressMultiEditSingleFragment.newInstance(address);
				fm.beginTransaction().add(R.id.Fragment_Generic_ScrollView_Container, fragment, getFragmentTag(idx))
						.commit();
			}
			// The listener is set on every start, including reused editors, so callbacks carry the
			// right index; the editor's own onAttach looks up a listener only when none was set.
			fragment.setListener(new FragmentListener(idx));
			mFragments.put(idx, fragment);
		}
	}

	/**
	 * callback from individual {@link AddressMultiEditSingleFragment} sub
	 * fragments
	 */
	private void onValidation(int idx, boolean validationPassed) {
		// Example: with 3 addresses, indices 0 and 2 valid and 1 invalid, the count is 2, not 3,
		// so done stays disabled.
		mValidationSet.set(idx, validationPassed);
		boolean allValidated = mValidationSet.cardinality() == mAddresses.size();
		mActionBarHelper.setDoneEnabled(allValidated);
	}

	/**
	 * callback from individual {@link AddressMultiEditSingleFragment} sub
	 * fragments
	 */
	private void onRemove(int idx) {
		// Marking the removed index as valid stops it from blocking done forever.
		mValidationSet.set(idx, true);
		mRemovedSet.set(idx);
		getChildFragmentManager().beginTransaction().remove(mFragments.get(idx)).commit();
		// Dropping it from mFragments keeps getAddresses, validation and the collapse loop from
		// touching it again.
		mFragments.remove(idx);
		validateAllFragments();
	}

	/**
	 * callback from individual {@link AddressMultiEditSingleFragment} sub
	 * fragments
	 */
	private void onFragmentToggled(int idx, boolean collapsed) {
		// Only an expansion matters; collapsing one editor leaves the others as they are.
		if (!collapsed) {
			// collapse all others
			for (int i = 0; i < mFragments.size(); i++) {
				if (mFragments.keyAt(i) != idx) {
					AddressMultiEditSingleFragment f = mFragments.valueAt(i);
					if (f != null) {
						f.collapse();
					}
				}
			}
		}
	}

	/**
	 * returns a copy of the addresses defined in this fragment
	 */
	public ArrayList<TNAddress> getAddresses() {
		// SparseArray keeps keys sorted, so the list follows the original order minus removed
		// entries; each editor is validated first, but invalid addresses are still included.
		ArrayList<TNAddress> list = new ArrayList<TNAddress>();
		for (int i = 0; i < mFragments.size(); i++) {
			AddressMultiEditSingleFragment f = mFragments.valueAt(i);
			if (f != null) {
				f.validate();
				list.add(f.getAddress());
			}
		}
		return list;
	}

	private void persistAddresses() {
		final ArrayList<TNAddress> addresses = getAddresses();
		final Activity activity = getSupportActivity();
		// The list and activity are captured on the calling thread, then each address is persisted
		// in turn on the task thread.
		RunOn.taskThread(new Runnable() {
			@Override
			public void run() {
				TNBookManager manager = new TNBookManager(activity);
				for (TNAddress address : addresses) {
					manager.persistAddress(address);
				}

			}
		});
	}

	private void onDone() {
		// Saving is started but not awaited before the listener is told, and getAddresses runs a
		// second pass to build the list the listener receives.
		persistAddresses();
		if (mListener != null) {
			mListener.onAddressMultiEditDone(getAddresses());
		}
	}

	private void onCancel() {
		if (mListener != null) {
			// Cancel still passes the edited addresses, but nothing is saved.
			mListener.onAddressMultiEditCancel(getAddresses());
		}
	}

	/**
	 * Built with showRemove false, so the action bar offers only done and cancel; removal happens
	 * inside each editor.
	 */
	private AddressesActionBarHelper mActionBarHelper = new AddressesActionBarHelper(this, false) {
		@Override
		protected void onDone() {
			AddressMultiEditFragment.this.onDone();
		}

		@Override
		protected void onCancel() {
			AddressMultiEditFragment.this.onCancel();
		}

		@Override
		protected void onRemove() {
			// no remove option on this page
		}
	};

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		mActionBarHelper.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		mActionBarHelper.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Unknown item ids make the helper return false.
		return mActionBarHelper.onOptionsItemSelected(item);
	}

	/**
	 * Ties one editor to its index in mAddresses so its callbacks update the right bits and
	 * sparse-array entry.
	 */
	private class FragmentListener implements AddressMultiEditSingleFragment.AddressMultiEditSingleListener {
		int mIdx = -1;

		FragmentListener(int idx) {
			mIdx = idx;
		}

		/**
		 * Postcode selections from an editor are ignored on this screen.
		 */
		@Override
		public void onPostcodeSelected(TNAddressBookContact address) {
		}

		@Override
		public void onValidation(boolean validationPassed) {
			AddressMultiEditFragment.this.onValidation(mIdx, validationPassed);
		}

		@Override
		public void onRemove() {
			AddressMultiEditFragment.this.onRemove(mIdx);
		}

		@Override
		public void onToggle(boolean collapsed) {
			AddressMultiEditFragment.this.onFragmentToggled(mIdx, collapsed);
		}
	}
}
