/*
 * Lets a user type a postcode for an address, checks it against a country-specific pattern, and
 * opens a PostcodeLookupFragment whose result is copied into the form fields. A lookup starts from
 * the lookup button or the keyboard's Enter action, and both call onPostcodeLookup. Each failed
 * check shows a SimpleErrorDialogFragment and stops there. A passing check shows the lookup dialog
 * in the child fragment manager. The fragment implements PostcodeLookupListener, whose callbacks
 * onPostcodeSelected and onPostcodeLookupFailed fill the form or set a status. The typed text is
 * kept in mEnteredPostcode so that it, rather than the lookup's own postcode, ends up in the
 * field.
 */
package com.jalmevel.android.ui.fragments.addresses;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNPostcode;
import com.jalmevel.android.ui.fragments.dialogs.SimpleErrorDialogFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.Button;

@AnalyticsTrackerInfo(noTracking = true)
public class AddressDisplayPostcodeFragment extends AddressDisplayFragment implements PostcodeLookupFragment.PostcodeLookupListener {
	/**
	 * Found in onAttach and cleared in onDetach; getListener() prefers it over the superclass's
	 * listener.
	 */
	private AddressDisplayPostcodeListener mListener;
	
	/**
	 * Used with CASE_INSENSITIVE and matches(), so the whole trimmed entry must fit; for example
	 * "SW1A 1AA" and "sw1a1aa" both pass, since the space is optional.
	 */
	public static final String POSTCODE_PATTERN_UK = "(GIR 0AA)|((([A-Z&&[^QVX]][0-9][0-9]?)|(([A-Z&&[^QVX]][A-Z&&[^IJZ]][0-9][0-9]?)|(([A-Z&&[^QVX\u200c\u200b]][0-9][A-HJKSTUW])|([A-Z&&[^QVX]][A-Z&&[^IJZ]][0-9][ABEHMNPRVWXY]))))\\s?[0-9][A-Z&&[^C\u200c\u200bIKMOV]]{2})";
	/**
	 * Used with matches(), so the whole entry must be four digits in one of the listed ranges;
	 * "2000" passes through 2[0-8][0-9]{2}, while "2950" fits no alternative and fails.
	 */
	public static final String POSTCODE_PATTERN_AUSTRALIA = "^(0[289][0-9]{2})|([1345689][0-9]{3})|(2[0-8][0-9]{2})|(290[0-9])|(291[0-4])|(7[0-4][0-9]{2})|(7[8-9][0-9]{2})$";
	/**
	 * Allows an optional -dddd suffix, but onPostcodeLookup cuts everything from the first hyphen
	 * before matching, so only the five-digit part is ever tested.
	 */
	public static final String POSTCODE_PATTERN_US = "^\\d{5}(-\\d{4})?$";
	/**
	 * Trimmed text from the last lookup attempt that got past the empty check; it is set before
	 * the pattern check, so an entry the pattern rejects also replaces it.
	 */
	protected String mEnteredPostcode;
	private Button lookup;
	
	/**
	 * Puts the address and display flags into the arguments; the address key is the same one
	 * AddressEditFragment writes in onSaveInstanceState.
	 */
	public static AddressDisplayPostcodeFragment newInstance(TNAddressBookContact address, boolean showName, boolean showStatus) {
		AddressDisplayPostcodeFragment f = new AddressDisplayPostcodeFragment();
		Bundle b = new Bundle();
		b.putSerializable("AddressDisplayFragment.ARG_ADDRESS", new TNAddressBookContact(address));
		b.putBoolean("AddressDisplayFragment.ARG_SHOW_NAME", showName);
		b.putBoolean("AddressDisplayFragment.ARG_SHOW_STATUS", showStatus);
		f.setArguments(b);

		return f;
	}
	
	public interface AddressDisplayPostcodeListener extends AddressDisplayFragment.AddressDisplayListener {
		public void onPostcodeSelected(TNAddressBookContact address);
	}
	
	public void setListener(AddressDisplayPostcodeListener l) {
		this.mListener = l;
	}
	
	// Prefer own listener, otherwise fall back to the superclass one
	@Override
	protected AddressDisplayListener getListener() {
		return mListener != null ? 
			   mListener :
			   super.getListener();
	}
	
	@Override
	public void onAttach(Activity activity) {
		// If no matching listener is found and null comes back, getListener() falls back to the
		// superclass listener.
		super.onAttach(activity);
		
		// Look up a listener implementing this fragment's interface
		setListener(getListener(AddressDisplayPostcodeListener.class, this));
	}
	
	@Override
	public void onDetach() {
		// Cleared before super.onDetach so the fragment keeps no reference to the departing
		// listener.
		setListener((AddressDisplayPostcodeListener) null);
		super.onDetach();
	}

	@Override
    public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		
		// setupViews needs the hierarchy inflated by super.onCreateView, including mPostcode.
		setupViews(v);
		
		return v;
	}
	
	private void setupViews(View rootView) {
		lookup = (Button) rootView.findViewById(R.id.Form_Addresses_LookupButton);
		if (lookup != null) {
			// Visibility follows the validator, and updateFields reapplies the same rule later.
			lookup.setVisibility(getValidator().hasPostcodeLookup() ? View.VISIBLE : View.GONE);
			lookup.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					onPostcodeLookup();
				}
			});
		}

		mPostcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				try {		
					// The Enter action starts a lookup only while the button is visible. Otherwise
					// only an AddressNewFragment finishes the form. Returning false leaves the
					// default editor handling in place, and any exception also ends in false.
					// A hardware Enter is acted on at key down only; its key up is consumed.
					if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
						return true;
					}
					if (lookup != null && lookup.getVisibility() == View.VISIBLE) {
						onPostcodeLookup();
						return true;
					} else {
						if(AddressDisplayPostcodeFragment.this instanceof AddressNewFragment) {
							AddressNewFragment frag = (AddressNewFragment)AddressDisplayPostcodeFragment.this;
							frag.executeDone();
							return true;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}
		});
	}

	/**
	 * The checks run in order and stop at the first failure: a null address gives a toast, country
	 * ID 0 gives a not-found dialog, an empty entry gives an invalid-value dialog, and a pattern
	 * mismatch for ID 1, 37 or 51 gives another dialog. Any other ID skips the pattern checks and
	 * goes straight to the lookup.
	 */
	protected void onPostcodeLookup() {
		final TNAddressBookContact address = getAddress();

		if(address == null) {
			Toast.makeText(getActivity(), R.string.Address_Postcodelookup_Error_FailedToFind, Toast.LENGTH_SHORT).show();
			return;
		}

		int countryID = address.getCountry().getCountryID();

		int invalidString;

		// The message is picked up front for the empty-entry case: ID 37 gets the zipcode wording
		// and every other ID gets the postcode wording.
		if(countryID == 37) {
			invalidString = R.string.Address_Postcodelookup_Error_IncorrectValue_Zipcode;
		} else {
			invalidString = R.string.Address_Postcodelookup_Error_IncorrectValue_Postcode;
		}

		// ID 0 is rejected before the text is read, so no lookup runs whatever was typed.
		if(countryID == 0) {
			SimpleErrorDialogFragment error = SimpleErrorDialogFragment.newInstance(getString(R.string.Error_Postcode_NotFound), getString(R.string.Address_Postcodelookup_Error_FailedToFind), getString(R.string.Generic_Ok));
			if(error != null){
				error.show(getSupportFragmentManager());
			}
			return;
		}

		CharSequence postcode = mPostcode.getText();
		
		// The text is trimmed only when there is some; a whitespace-only entry trims to empty and
		// lands in the error branch below.
		if (!TextUtils.isEmpty(postcode)) {
			postcode = postcode.toString().trim();
		}
		
		if (TextUtils.isEmpty(postcode)) {
			SimpleErrorDialogFragment error = SimpleErrorDialogFragment.newInstance(getString(R.string.Error_Postcode_NotFound), getString(invalidString), getString(R.string.Generic_Ok));
			if(error != null){
				error.show(getSupportFragmentManager());
			}
		} else {
			mEnteredPostcode = postcode.toString();
			
			if(countryID == 1) {
				Pattern pattern = Pattern.compile(POSTCODE_PATTERN_UK, Pattern.CASE_INSENSITIVE);
				Matcher matcher = pattern.matcher(postcode);
				
				if (!matcher.matches()) {
					SimpleErrorDialogFragment error = SimpleErrorDialogFragment.newInstance(getString(R.string.Error_Postcode_NotFound), getString(R.string.Address_Postcodelookup_Error_IncorrectValue_Postcode), getString(R.string.Generic_Ok));
					if(error != null){
						error.show(getSupportFragmentManager());
					}
					
					return;
				}
			} else if(countryID == 37) {
				// Cuts from the first hyphen, so "12345-6789" becomes "12345", which matches. The
				// shortened value is what goes to the lookup, while mEnteredPostcode keeps
				// "12345-6789".
				postcode = postcode.toString().replaceFirst("-.*", "");
				Pattern pattern = Pattern.compile(POSTCODE_PATTERN_US, Pattern.CASE_INSENSITIVE);
				Matcher matcher = pattern.matcher(postcode);
				
				if (!matcher.matches()) {
					SimpleErrorDialogFragment error = SimpleErrorDialogFragment.newInstance(getString(R.string.Error_Postcode_NotFound), getString(R.string.Address_Postcodelookup_Error_IncorrectValue_Zipcode), getString(R.string.Generic_Ok));
					if(error != null){
						error.show(getSupportFragmentManager());
					}
					
					return;
				}
			} else if(countryID == 51) {
				Pattern pattern = Pattern.compile(POSTCODE_PATTERN_AUSTRALIA, Pattern.CASE_INSENSITIVE);
				Matcher matcher = pattern.matcher(postcode);

				if (!matcher.matches()) {
					SimpleErrorDialogFragment error = SimpleErrorDialogFragment.newInstance(getString(R.string.Error_Postcode_NotFound), getString(R.string.Address_Postcodelookup_Error_IncorrectValue_Postcode), getString(R.string.Generic_Ok));
					if(error != null){
						error.show(getSupportFragmentManager());
					}

					return;
				}
			}

			// Receives the postcode, which may have been shortened, along with the country ID.
			PostcodeLookupFragment plf = PostcodeLookupFragment.newInstance(getResources().getString(R.string.Address_PostcodeLookup_Text_Inprogress), postcode.toString(), countryID);
			plf.show(getChildFragmentManager());
		}
	}
	
	@Override
    protected void updateFields() {
		super.updateFields();
		
		// lookup is null until setupViews has run, and also when the layout has no lookup button.
		if (lookup != null) {
			lookup.setVisibility(getValidator().hasPostcodeLookup() ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The not-found status is shown only when status display is on; the form fields are left as
	 * they are.
	 */
	public void onPostcodeLookupFailed() {
		if (mShowStatus) {
			setStatus(getString(R.string.Signin_Error_PostcodeNotFound), true);
		}
	}
	
	/**
	 * Only fields for which the result has text are filled, so empty parts of the result never
	 * clear what the user typed. The postcode field is set only when the result carries a
	 * postcode, and then it gets the user's entry if one was recorded, otherwise the result's
	 * postcode. The soft keyboard is hidden afterwards.
	 */
	public void onPostcodeSelected(TNPostcode postcode) {
		if (!TextUtils.isEmpty(postcode.getLine1())) {
			mLine1.setText(postcode.getLine1());
		}
		
		if (!TextUtils.isEmpty(postcode.getLine2())) {
			mLine2.setText(postcode.getLine2());
		}
		
		if (!TextUtils.isEmpty(postcode.getTown())) {
			mTown.setText(postcode.getTown());
		}
		
		if (!TextUtils.isEmpty(postcode.getState())) {
			mCounty.setText(postcode.getState());
		}
		
		if (!TextUtils.isEmpty(postcode.getPostcode())) {
			if (TextUtils.isEmpty(mEnteredPostcode)) {
				mPostcode.setText(postcode.getPostcode());
			} else {
				mPostcode.setText(mEnteredPostcode);
			}
		}
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mPostcode.getWindowToken(), 0);
	}
}
