/*
 * Lets the user edit a billing address, either as an alert dialog with Save and Cancel buttons or
 * as an embedded screen, by hosting a CollapsibleAddressDisplayFragment child that holds the form
 * fields. onCreate reads the address and flags from the arguments and records the country code
 * first shown; that code survives recreation through the saved state. Saving takes the edited
 * address from the child, persists it and notifies the listener. If the country code now differs
 * from the recorded one, it shows a progress dialog and asks the engine to reset the payment
 * token. A successful reply clears the card and token data in the credits and announces the
 * change. Validation results from the child either enable the dialog's Save button or are passed
 * on to the listener.
 */
package com.jalmevel.android.ui.fragments.addresses;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.TNEvent;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNCredits;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.TNSResetPaymentTokenResponse;
import com.jalmevel.android.objecttypes.TNSResponse;
import com.jalmevel.android.ui.GenericTitle;
import com.jalmevel.android.ui.TNBookManager;
import com.jalmevel.android.ui.fragments.BaseDialogFragment;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.dialogs.ProgressDialogFragment;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.Dialog;

@AnalyticsTrackerInfo (screenName = "billing_address")
public class BillingAddressFragment extends BaseDialogFragment implements AddressDisplayPostcodeFragment.AddressDisplayPostcodeListener {
	private static final String ARG_ADDRESS = "BillingAddressFragment.ARG_ADDRESS";
	private static final String ARG_ADDRESS_COUNTRY = "BillingAddressFragment.ARG_ADDRESS_COUNTRY";
	private static final String ARG_HAS_MENU = "BillingAddressFragment.ARG_HAS_MENU";
	private static final String ARG_SHOW_KEYBOARD = "BillingAddressFragment.ARG_SHOW_KEYBOARD";
	
	// Tag for the child progress dialog, so showProgressDialog can find an existing one instead of
	// stacking a second.
	private static final String FRAGMENT_TAG_PROGRESS = BillingAddressFragment.class.getSimpleName() + ".FRAGMENT_TAG_PROGRESS";

	public static BillingAddressFragment newInstance(TNAddressBookContact address) {
		return newInstance(address, false);
	}

	public static BillingAddressFragment newInstance(TNAddressBookContact address, boolean showKeyboardOnStart) {
		BillingAddressFragment fragment = new BillingAddressFragment();

		Bundle args = new Bundle();
		args.putSerializable(ARG_ADDRESS, address);
		args.putBoolean(ARG_SHOW_KEYBOARD, showKeyboardOnStart);

		fragment.setArguments(args);

		return fragment;
	}

	// Callbacks to the host; onBillingAddressValidation is only reached when no dialog is showing
	// and the options menu is off.
	public interface BillingAddressListener {
		public void onBillingAddressSaved();
		public void onBillingAddressCancelled();
		public void onBillingAddressValidation(boolean passed);
	}

	// Filled in onAttach and possibly null, so every call through it is guarded.
	private BillingAddressListener mListener;
	private TNAddressBookContact mAddress;
	private CollapsibleAddressDisplayFragment mAddressFragment;
	private boolean mHasOptionsMenu = false;
	private boolean mShowKeyboardOnStart = false;
	
	// Country code of the address as it was when first shown.
	private String mOriginalAddressCountryCode;

	private AddressesActionBarHelper mActionbarHelper = new AddressesActionBarHelper(this, false) {
		@Override
		protected void onDone() {
			onSave();
		}

		@Override
		protected void onCancel() {
			onSave();
		}

		@Override
		protected void onRemove() {
		}

		@Override
		public View getView(LayoutInflater inflater) {
			// Returning null means setupActionBar never installs a custom action bar view.
			return null;
		}
	};

	public BillingAddressFragment() {
		// Goes through the override below, so mHasOptionsMenu is true until onCreate reads the
		// arguments.
		setHasOptionsMenu(true);
	}

	public void setListener(BillingAddressListener listener) {
		mListener = listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		setListener(BaseFragment.getListener(BillingAddressListener.class, this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mAddress = (TNAddressBookContact)getArgumentsOrThrow().getSerializable(ARG_ADDRESS);
		mShowKeyboardOnStart = getArgumentsOrThrow().getBoolean(ARG_SHOW_KEYBOARD);
		// newInstance never puts ARG_HAS_MENU into the arguments, so for fragments it builds this
		// reads false and replaces the true set by the constructor.
		mHasOptionsMenu = getArgumentsOrThrow().getBoolean(ARG_HAS_MENU);
		
		// Only a fresh start takes the code from the address; a recreation restores the saved one,
		// so onSave compares against the country first shown and not an edited one. With no
		// address or country the code stays null.
		if(savedInstanceState == null) {
			if(mAddress != null && mAddress.getCountry() != null) {
				mOriginalAddressCountryCode = mAddress.getCountry().getCountryCode();
			}
		} else {
			mOriginalAddressCountryCode = savedInstanceState.getString(ARG_ADDRESS_COUNTRY);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog is built without content; onViewCreated later hands it the inflated view
		// through setView.
		return new AlertDialog.Builder(getActivity())
				.setPositiveButton(R.string.Generic_Save, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						onSave();
					}
				})
				.setNegativeButton(R.string.Generic_Cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						onCancel();
					}
				})
				.create();
	}

	private AlertDialog getAlertDialog() {
		return ((AlertDialog)getDialog());
	}

	// Prefers the child's live form values over the stored copy, and overwrites mAddress with
	// them, so each call also refreshes the field.
	public TNAddressBookContact getAddress() {
		// If we're showing the address fragment, grab the constructed pieces from that.
		mAddress = mAddressFragment != null ?
				mAddressFragment.getAddress() :
					mAddress;

		// Force billing address.
		if(mAddress != null) {
			// The type id is set on every call, so whatever the caller passed in, the returned
			// address carries this type.
			mAddress.setAddressTypeId(1);
		}

		return mAddress;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Main container.
		return inflater.inflate(mHasOptionsMenu ?
				R.layout.fragment_generic :
					R.layout.fragment_generic_empty,
					container, false);
	}

	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);

		if(getShowsDialog()) {
			// Scroll up under title.
			if(view.getId() == R.id.Fragment_Generic_Root) {
				// Zeroes the top padding and moves the old top value to the bottom, so the form
				// sits right under the dialog title; padding of 16, 24, 16, 8 becomes 16, 0, 16,
				// 24.
				view.setPadding(
						view.getPaddingLeft(),
						0,
						view.getPaddingRight(),
						view.getPaddingTop());
			} else {
				View root = view.findViewById(R.id.Fragment_Generic_Root);
				if(root != null) {
					root.setPadding(
							root.getPaddingLeft(),
							0,
							root.getPaddingRight(),
							root.getPaddingTop());
				}
			}

			getAlertDialog().setView(view);
		} else {
			setupActionBar();
		}

		setTitle();
		// Each call builds a new child from mAddress and replaces the content of
		// Fragment_Generic_Root, so mAddressFragment always points to the newest child.
		addFragment();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putSerializable(ARG_ADDRESS, mAddress);
		outState.putBoolean(ARG_SHOW_KEYBOARD, mShowKeyboardOnStart);
		outState.putBoolean(ARG_HAS_MENU, mHasOptionsMenu);
		// Only the country code is read back from this bundle in onCreate; the other values are
		// taken again from the arguments.
		outState.putString(ARG_ADDRESS_COUNTRY, mOriginalAddressCountryCode);
	}

	@Override
	public void setHasOptionsMenu(boolean hasMenu) {
		super.setHasOptionsMenu(hasMenu);

		mHasOptionsMenu = hasMenu;
	}

	@Override
	public void onResume() {
		super.onResume();

		mActionbarHelper.onResume();

		// Validating again on resume brings the Save button or the listener in line with the
		// fields as they are now.
		if(mAddressFragment != null) {
			mAddressFragment.validate();
		}
	}

	private void setupActionBar() {
		if(mHasOptionsMenu) {
			View customView = mActionbarHelper.getView(LayoutInflater.from(getLayoutInflater()));
			if(customView != null) {
				ActionBar abar = getSupportActionBar();
				abar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
				abar.setCustomView(customView);
			}
		}
	}

	private void addFragment() {
		// Edit fragment.
		mAddressFragment = CollapsibleAddressDisplayFragment.newInstance(
				mAddress,
				true,
				true,
				!mHasOptionsMenu,
				mShowKeyboardOnStart);

		getChildFragmentManager()
		.beginTransaction()
		.replace(R.id.Fragment_Generic_Root, mAddressFragment)
		.commit();
	}

	private void setTitle() {
		if(getShowsDialog()) {
			// In a dialog the window title is used and the layout's own title view is hidden;
			// otherwise the layout title shows the text in upper case.
			getDialog().setTitle(R.string.Generic_BillingAddress);

			GenericTitle.setTitleShown(getView(), false);
		} else {
			GenericTitle.setTitle(getView(), getResources()
					.getString(R.string.Generic_BillingAddress).toUpperCase());
		}
	}

	// Public entry that runs the full save path, including any token reset, and returns the
	// address it stored.
	public TNAddressBookContact save() {
		onSave();
		return mAddress;				
	}

	// The order is persist, then notify the listener, then start the token reset, so the listener
	// is called before any server reply arrives.
	private void onSave() {
		mAddress = getAddress();
		TNBookManager manager = new TNBookManager(getActivity());
		manager.persistAddress(mAddress);

		if(mListener != null) {
			mListener.onBillingAddressSaved();
		}

		// If the billing country changed, reset the payment token
		if(!mAddress.getCountry().getCountryCode().equalsIgnoreCase(mOriginalAddressCountryCode)) {
			
			final TNEngine engine = TNEngine.getInstance(getActivity());
			
			// Show the dialog
			showProgressDialog(true);
			
			TNSRequest.ResponseListener responseListener = new TNSRequest.ResponseListener() {
				@Override
				public void onGotResponse(final TNSResponse response) {
					// update the UI, remove the dialog
					// if this was successful then we should update the credits
					RunOn.mainThread(new Runnable() {
						@Override
						public void run() {
							// The progress dialog is hidden whether the reset succeeded or failed;
							// isErrorResponse shows the error toast itself.
							showProgressDialog(false);
							if(!isErrorResponse(response)) {
								// The card is no longer valid. So update the statics
								double creditPrice = TNCredits.getCostPerCard();
								TNCredits credits = engine.getCreditInformation();
								TNCredits.updateCreditsStaticInfo(mAddress, creditPrice);
								
								// Set the credits
								credits.setTokenExists(false);
								credits.setBillingAddressExists(false);
								credits.setCardNumber("");
								
								// Persist and log the updated credits
								engine.persistCredit(credits);
								TNLog.wtf("BA: " + TNCredits.getStaticInfo());
								
								// Let everyone know and re-enqueue global request
								engine.queueEvent(new TNEvent(Jalmevel.credits, 7));
								engine.enqueueGetBundles(null);
							}
						}
					});
				}
			}; // end on response
			
			// Ask the server to reset the payment token
			engine.enqueueResetPaymentTokenRequest(getSupportActivity().getApplicationContext(),
				responseListener);
		}// end if different
	} // end on save
	
	// Returns true and shows a short toast for a null response or payload (no-server message), a
	// null type, or any payload that is not a successful TNSResetPaymentTokenResponse (generic
	// message). The toasts are skipped once the fragment has no activity.
	private boolean isErrorResponse(TNSResponse response) {
		boolean errorActivity = false;
		if(response == null || response.getPayload() == null) {
			errorActivity = true;
			if(getActivity() != null) {
				Toast.makeText(getActivity(), R.string.Error_NoServerResponse, Toast.LENGTH_SHORT).show();
			}
		}
		else if(response.getType() == null) {
			errorActivity = true;
			if(getActivity() != null) {
				Toast.makeText(getActivity(), R.string.Error_Generic, Toast.LENGTH_SHORT).show();
			}
		} else if(response.getPayload() instanceof TNSResetPaymentTokenResponse &&
				((TNSResetPaymentTokenResponse)response.getPayload()).isSuccess()) {
			// No error - success
		}
		else {
			errorActivity = true;
			if(getActivity() != null) {
				Toast.makeText(getActivity(), R.string.Error_Generic, Toast.LENGTH_SHORT).show();
			}
		}
		return errorActivity;
	}

	private void onCancel() {
		if(mListener != null) {
			mListener.onBillingAddressCancelled();
		}
	}

	@Override
	public void onValidation(boolean validationPassed) {
		// When the dialog is not showing, for example before it opens, control falls through to
		// the listener branch.
		if(getShowsDialog()
				&& getAlertDialog() != null
				&& getAlertDialog().isShowing()) {
			getAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
			.setEnabled(validationPassed);
		} else if(!mHasOptionsMenu && mListener != null) {
			mListener.onBillingAddressValidation(validationPassed);
		}
	}

	// Left empty on purpose: postcode choice is handled inside the child form.
	@Override
	public void onPostcodeSelected(TNAddressBookContact address) {

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		mActionbarHelper.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		mActionbarHelper.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return mActionbarHelper.onOptionsItemSelected(item);
	}

	/**
	 * Show/hide the progress dialog.
	 * Will create it if necessary.
	 * 
	 * @param show
	 */
	void showProgressDialog(boolean show) {
		// The validity check is repeated after the lookup because the fragment can become invalid
		// while this runs.
		if(!isInvalidFragment()) {
			FragmentManager fragmentManager = getChildFragmentManager();
			if(fragmentManager == null) {
				TNLog.w(this, "showProgressDialog: Unable to setup card front control fragment");
				return;
			}

			ProgressDialogFragment existing = (ProgressDialogFragment)fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS);
			// A new dialog is only created when none exists under the tag or the existing one is
			// not resumed.
			if(show && (existing == null || !existing.isResumed())) {
				if(isInvalidFragment()) {
					return;
				}

				ProgressDialogFragment f = ProgressDialogFragment.newInstance(getString(R.string.Generic_PleaseWait));

				try {
					f.show(fragmentManager, FRAGMENT_TAG_PROGRESS);
					// Running the transaction now registers the tag at once, so a quick second
					// call finds the dialog instead of adding another; show throws
					// IllegalStateException once state is saved, which is logged and ignored.
					fragmentManager.executePendingTransactions();
				} catch(IllegalStateException e) {
					TNLog.e(this, "showProgressDialog", e);
					return;
				}
			} else if(!show && existing != null && existing.isResumed()) {
				// Dismissing with state loss allowed still works after the host has saved its
				// state.
				existing.dismissAllowingStateLoss();
			}
		}
	}
}
