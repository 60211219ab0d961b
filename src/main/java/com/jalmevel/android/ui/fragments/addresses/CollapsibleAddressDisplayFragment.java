/*
 * Extends the postcode address form with a collapsed state in which the postcode lookup fields are
 * hidden and an enter-manually container is shown instead. The form collapses only when collapsing
 * was asked for, the validator offers postcode lookup, and every lookup field is empty; otherwise
 * it expands. The state is worked out again when the view is created and whenever the fields are
 * refilled. Choosing a postcode, a failed lookup, or tapping the container or its icon expands the
 * form.
 */
package com.jalmevel.android.ui.fragments.addresses;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNPostcode;
import com.jalmevel.android.ui.views.RequiredHintEditText;
import com.jalmevel.android.utils.validation.AddressValidator;

import java.util.Map;

import org.holoeverywhere.LayoutInflater;

@AnalyticsTrackerInfo (noTracking = true)
public class CollapsibleAddressDisplayFragment extends AddressDisplayPostcodeFragment {
	protected static final String ARG_COLLAPSE = "CollapsibleAddressDisplayFragment.ARG_COLLAPSE";
	protected static final String ARG_SHOW_MANUAL_ENTRY = "CollapsibleAddressDisplayFragment.ARG_SHOW_MANUAL_ENTRY";

	public static CollapsibleAddressDisplayFragment newInstance(TNAddressBookContact address, boolean showName,
			boolean collapseIfPossible) {
		// Shorter factory: status, keyboard and delivery info all off.
		return newInstance(address, showName, collapseIfPossible, false, false);
	}

	public static CollapsibleAddressDisplayFragment newInstance(TNAddressBookContact address, boolean showName,
			boolean collapseIfPossible, boolean showStatus, boolean showDeliveryInfo) {
		// Keyboard-on-start is always passed as false from this overload.
		return newInstance(address, showName, collapseIfPossible, showStatus, false, showDeliveryInfo);
	}
	
	public static CollapsibleAddressDisplayFragment newInstance(TNAddressBookContact address, boolean showName,
			boolean collapseIfPossible, boolean showStatus, boolean showKeyboardOnStart, boolean showDeliveryInfo) {
		CollapsibleAddressDisplayFragment f = new CollapsibleAddressDisplayFragment();

		Bundle args = new Bundle();
		// The child gets a new contact built from the given address, not the caller's own object.
		args.putSerializable("AddressDisplayFragment.ARG_ADDRESS", new TNAddressBookContact(address));
		args.putBoolean("AddressDisplayFragment.ARG_SHOW_NAME", showName);
		args.putBoolean(ARG_COLLAPSE, collapseIfPossible);
		args.putBoolean("AddressDisplayFragment.ARG_SHOW_STATUS", showStatus);
		args.putBoolean("AddressDisplayFragment.ARG_SHOW_KEYBOARD", showKeyboardOnStart);
		// The factories always turn manual entry on; only saved state can carry another value.
		args.putBoolean(ARG_SHOW_MANUAL_ENTRY, true);
		args.putBoolean("AddressDisplayFragment.ARG_SHOW_DELIVERYINFO", showDeliveryInfo);
		
		f.setArguments(args);

		return f;
	}

	private boolean mCollapseIfPossible;
	private View mEnterManually;
	private boolean mShowEnterManually = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// After recreation the flags come from the values written in onSaveInstanceState;
		// otherwise from the arguments.
		Bundle args = savedInstanceState != null ?
				savedInstanceState :
				getArgumentsOrThrow();

		mCollapseIfPossible = args.getBoolean(ARG_COLLAPSE, false);
		mShowEnterManually = args.getBoolean(ARG_SHOW_MANUAL_ENTRY, true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBoolean(ARG_COLLAPSE, mCollapseIfPossible);
		outState.putBoolean(ARG_SHOW_MANUAL_ENTRY, mShowEnterManually);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// Runs before setupViews, so on first creation mEnterManually is still null here and
		// setupViews sets its visibility itself.
		collapseIfPossible();

		setupViews(view);

		return view;
	}

	public View getEnterManually() {
		return mEnterManually;
	}

	private void setupViews(View view) {
		mEnterManually =  view.findViewById(R.id.Form_Addresses_EnterAddressContainer);
		if(mEnterManually != null) {
			mEnterManually.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					expand();
				}
			});
			// Shown only when the form can collapse and manual entry is allowed.
			mEnterManually.setVisibility(isCollapsible() && mShowEnterManually ?
					View.VISIBLE :
						View.GONE);
			
			ImageButton imageButton = (ImageButton)view.findViewById(R.id.Form_Addresses_EnterAddressIcon);
			if(imageButton != null) {
				imageButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						expand();
					}
				});
			}
		}
	}
	
	// A single lookup field with text, such as a postcode already set to "AB1", makes valid false
	// and ends the loop, so the form stays expanded. With collapsing turned off the result is
	// false whatever the fields hold.
	public boolean isCollapsible() {
		// Collapsible only while all postcode lookup fields are still empty.
		AddressValidator.Field collapsibleFields[] = getValidator().getPostcodeLookupFields();
		boolean valid = true;
		for(AddressValidator.Field field : collapsibleFields) {
			valid = (valid && TextUtils.isEmpty(
					getEditText(field).getText())) ? true : false;
			if(!valid) {
				break;
			}
		}

		return mCollapseIfPossible && getValidator().hasPostcodeLookup() && valid;
	}

	public void collapseIfPossible() {
		if(isCollapsible()) {
			collapse();
		} else {
			expand();
		}
	}

	// Only fields currently in prevVisibility are changed, so a field set to INVISIBLE elsewhere
	// is left alone; fields missing from the map are skipped.
	private void changeCollapsibleFieldsVisibility(int prevVisibility, int nextVisibility) {
		AddressValidator.Field collapsibleFields[] = getValidator().getPostcodeLookupFields();
		Map<AddressValidator.Field, RequiredHintEditText> fieldsMap = getFieldsMap();
		for(AddressValidator.Field field : collapsibleFields) {
			View view = fieldsMap.get(field);
			if(view != null && view.getVisibility() == prevVisibility) {
				view.setVisibility(nextVisibility);
			}
		}
	}

	public void collapse() {
		changeCollapsibleFieldsVisibility(View.VISIBLE, View.GONE);
		if(mEnterManually != null) {
			// The container follows the manual-entry flag when collapsed, while expand always
			// hides it.
			mEnterManually.setVisibility(mShowEnterManually ?
					View.VISIBLE :
						View.GONE);
		}
	}

	public void expand() {
		changeCollapsibleFieldsVisibility(View.GONE, View.VISIBLE);
		if(mEnterManually != null) {
			mEnterManually.setVisibility(View.GONE);
		}
	}

	@Override
	protected void updateFields() {
		super.updateFields();

		// Refilled fields can hold lookup values, which turns an earlier collapse into an expand.
		collapseIfPossible();
	}

	@Override
	public void onPostcodeSelected(TNPostcode postcode) {
		super.onPostcodeSelected(postcode);

		expand();
	}

	@Override
	public void onPostcodeLookupFailed() {
		super.onPostcodeLookupFailed();

		expand();
	}
}
