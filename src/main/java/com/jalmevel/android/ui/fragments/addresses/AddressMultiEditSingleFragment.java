/*
 * One expandable entry in the multi-edit list: it wraps the inherited address form under a header
 * row that shows the contact's name and cached picture, plus a status icon for the last validation
 * result and a remove control. Tapping the header flips collapse and reports the new state to the
 * listener. The remove control only reports to the listener, leaving actual removal to it.
 * collapse and expand are public so a parent can close sibling entries.
 */
package com.jalmevel.android.ui.fragments.addresses;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCountry;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.TextView;

@AnalyticsTrackerInfo(noTracking = true)
public class AddressMultiEditSingleFragment extends AddressDisplayPostcodeFragment {

	/**
	 * Starts false, so an entry opens expanded; changed only through setAddressVisibility.
	 */
	private boolean mCollapsed = false;
	private View mAddressContainer;
	private View mRemove;
	private View mHeader;
	private ImageView mStatus;
	private ImageView mCollapseIndicator;
	private TextView mName;
	private ImageView mUserImage;
	private AddressMultiEditSingleListener mListener;

	public interface AddressMultiEditSingleListener extends AddressDisplayPostcodeListener {
		void onRemove();

		void onToggle(boolean collapsed);
	}

	public static AddressMultiEditSingleFragment newInstance(TNAddress address) {
		AddressMultiEditSingleFragment f = new AddressMultiEditSingleFragment();
		Bundle args = new Bundle();
		// Keys are string literals matching the base display fragment's argument names; the name
		// is turned off because the header already shows it.
		args.putBoolean("AddressDisplayFragment.ARG_SHOW_NAME", false);
		args.putSerializable("AddressDisplayFragment.ARG_ADDRESS", address);
		args.putBoolean("AddressDisplayFragment.ARG_SHOW_DELIVERYINFO", true);
		f.setArguments(args);
		return f;
	}

	@Override
	protected AddressDisplayListener getListener() {
		// Prefers the injected listener, so base-class callbacks reach the multi-edit listener;
		// otherwise falls back to the base class's own.
		return mListener != null ? mListener : super.getListener();
	}

	public void setListener(final AddressMultiEditSingleListener listener) {
		this.mListener = listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Keeps a listener injected by the parent before attach instead of replacing it.
		if (mListener == null) {
			setListener(getListener(AddressMultiEditSingleListener.class, this));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.fragment_multi_edit_item, container, false);
		ViewGroup container1 = (ViewGroup) view.findViewById(R.id.Fragment_MultiEdit_Item_Address_Container);
		// The base form is inflated into the item's address container before setupViews searches
		// the whole item for header views.
		View child = super.onCreateView(inflater, container1, savedInstanceState);
		container1.addView(child);
		setupViews(view);
		return view;
	}

	private void setupViews(View view) {

		mHeader = view.findViewById(R.id.Fragment_MultiEdit_Item_Header);
		mCollapseIndicator = (ImageView) view.findViewById(R.id.Fragment_MultiEdit_Item_Header_CollapsedIndicator);
		mStatus = (ImageView) view.findViewById(R.id.Fragment_MultiEdit_Item_Header_StatusImage);
		mRemove = view.findViewById(R.id.Fragment_MultiEdit_Item_Remove_Container);

		mName = (TextView) view.findViewById(R.id.Fragment_MultiEdit_Item_Header_Name);
		mUserImage = (ImageView) view.findViewById(R.id.Fragment_MultiEdit_Item_Header_UserImage);

		mAddressContainer = view.findViewById(R.id.Fragment_MultiEdit_Item_Address_Container);

		String name = String.format("%s %s", getAddress().getFirstName(), getAddress().getLastName());
		Bitmap bmap = getAddress().getCachedBitmap();
		// The picture is set only when a cached bitmap exists; otherwise the layout's default
		// stays.
		if (bmap != null) {
			mUserImage.setImageBitmap(bmap);
		}

		if (mName != null) {
			mName.setText(name);
		}

		if (mHeader != null) {
			mHeader.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onToggle();
				}
			});
		}

		if (mRemove != null) {
			mRemove.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onRemove();
				}
			});
		}

	}

	/**
	 * toggles collapsed state of the address, firing a callback to the
	 * listener
	 */
	private void onToggle() {
		// The flip happens before the callback, so the listener gets the new state; expanding
		// reports false, which makes the parent collapse the others.
		if (mCollapsed) {
			expand();
		} else {
			collapse();
		}
		if (mListener != null) {
			mListener.onToggle(mCollapsed);
		}
	}

	/**
	 * fires a callback to the listener
	 */
	private void onRemove() {
		if (mListener != null) {
			mListener.onRemove();
		}
	}

	private void setAddressVisibility(boolean visible) {
		if (mAddressContainer != null) {
			mAddressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
		// The flag is updated even without a container view, keeping the indicator and the next
		// toggle consistent.
		mCollapsed = !visible;
		updateCollapseIndicator();
	}

	public void collapse() {
		setAddressVisibility(false);
		// A collapsed entry also hides its remove control, so only the expanded entry can be
		// removed.
		setRemoveVisibility(false);
	}

	public void expand() {
		setAddressVisibility(true);
		setRemoveVisibility(true);
	}

	private void setRemoveVisibility(boolean visible) {
		if (mRemove != null) {
			mRemove.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	private void updateStatusIndicator(boolean validated) {
		if (mStatus != null) {
			// Valid input shows the complete icon; anything else shows the warning icon.
			mStatus.setImageResource(validated ? R.drawable.ic_complete : R.drawable.ic_warning_pink);
		}
	}

	private void updateCollapseIndicator() {
		if (mCollapseIndicator != null) {
			if (mCollapsed) {
				// While collapsed the indicator offers expanding; while open it offers closing.
				mCollapseIndicator.setImageResource(R.drawable.ic_panel_expand);
			} else {
				mCollapseIndicator.setImageResource(R.drawable.ic_panel_close);
			}
		}
	}

	@Override
	public boolean validate() {
		// Wraps the base validation only to refresh the status icon; the result is passed through
		// unchanged.
		boolean validated = super.validate();
		updateStatusIndicator(validated);
		return validated;
	}

	@Override
	protected TNCountry getNoCountryObject() {
		// Returns a country with id 0 and an empty code whose display name wraps the localized
		// country label in dashes, standing for no country chosen.
		TNCountry emptyCountry = new TNCountry(false);
		emptyCountry.setId(0);
		emptyCountry.setCountryCode("");
		emptyCountry.setCountryName("--- " + getString(R.string.Address_Form_Label_Country) + " ---");

		return emptyCountry;
	}
}
