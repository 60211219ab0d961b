/*
 * Lists TNRecipient entries as rows with a name line, an address line, an edit button and an
 * optional checkbox. When a row is checked, its address line switches to delivery-day text. The
 * hosting Activity must implement ListItemClicked because the constructor casts it. Row and
 * checkbox taps call onListItemSelected, and the edit view calls onListItemEditClicked.
 * setSelection supplies recipient ids that are drawn as checked on each bind. Check state lives
 * only in the row views and in currentAddress, which holds the first address of the recipient most
 * recently selected or bound as selected.
 */
package com.jalmevel.android.ui.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNDeliveryInfoManager;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNRecipient;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectListAdapter extends BaseAdapter{

	private List<TNRecipient> mData;
	private Activity mContext;

	private ListItemClicked mCallback;
	private int mProductType;
	
	/**
	 * Ids of recipients to draw as checked, matched against TNRecipient._id; a null or empty list
	 * means no row starts checked.
	 */
	private ArrayList<Long> mSelectionId;

	private boolean mWithSelection;

	private Typeface mNormalTypeface;
	private Typeface mBoldTypeface;

	private TNAddress currentAddress;
	
	
	

	public void setData(List<TNRecipient> data) {
		mData = data;
		notifyDataSetChanged();
	}
	

	public void setSelection(ArrayList<Long> selectedIds) {
		mSelectionId = selectedIds;
		notifyDataSetChanged();
	}
	
	
	public AddressSelectListAdapter(Activity ctx, int prodIndex, boolean withSelection){
		mContext = ctx;
		// The Activity doubles as the callback, so passing one that does not implement
		// ListItemClicked throws ClassCastException here.
		mCallback = (ListItemClicked) ctx;
		mProductType = prodIndex;
		mWithSelection = withSelection;

		// Both typefaces are loaded once per adapter instead of once per row.
		mNormalTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/bariol_regular.ttf");
		mBoldTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/bariol_bold.ttf");

	}
	
	@Override
	public int getCount() {
		if (mData == null)
			return 0;
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		if (mData == null)
			return null;
		
		if (position < mData.size())
			return mData.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			LayoutInflater inflater = mContext.getLayoutInflater();
			rowView = inflater.inflate(R.layout.address_select_item, null);
			final ItemHolder holder = new ItemHolder();
			holder.tvAddressMain = (TextView) rowView.findViewById(R.id.addressMain);
			holder.tvAddressTime = (TextView) rowView.findViewById(R.id.addressTime);
			holder.tvAddressEdit = (TextView) rowView.findViewById(R.id.addressEdit);
			holder.checkBox = (CheckBox) rowView.findViewById(R.id.checkBox);
			rowView.setTag(holder);
		}
		final ItemHolder holder = (ItemHolder) rowView.getTag();
		if (mWithSelection)
			holder.checkBox.setVisibility(View.VISIBLE);
		else
			holder.checkBox.setVisibility(View.GONE);
		
		// Clears any checked look a recycled row kept from its previous recipient; the selection
		// block at the end of the bind reapplies it where the id matches.
		holder.checkBox.setChecked(false);
		holder.tvAddressMain.setTextColor(mContext.getResources().getColor(R.color.primaryText));
		holder.tvAddressMain.setTypeface(mNormalTypeface);
		
		final TNRecipient recipient = (TNRecipient) getItem(position);
		if (recipient != null) {
			String addressMain = "";
			// First name "Ann" and last name "Lee" give "Ann Lee"; with only a first name the text
			// keeps a trailing space, "Ann ".
			if (!TextUtils.isEmpty(recipient.firstName)) {
				addressMain += recipient.firstName + " ";
			}
			if (!TextUtils.isEmpty(recipient.lastName)) {
				addressMain += recipient.lastName;
			}

            // Only the first address is checked; when its type is 1, the recipient_extra_me string
            // is appended after the name.
            if(recipient.addresses != null && recipient.addresses.size() > 0 && recipient.addresses.get(0) != null && recipient.addresses.get(0).type == 1){
                addressMain += " " + mContext.getResources().getString(R.string.recipient_extra_me);
            }

			holder.tvAddressMain.setText(addressMain);

			String addressPostCode = "";

			// With addressLine1 "1 Main St" and town "Leeds" the line reads "1 Main St, Leeds"; an
			// empty addressLine1 with a town gives ", Leeds".
			if(recipient.addresses != null && recipient.addresses.size() > 0 && recipient.addresses.get(0) != null) {
				TNAddress addr = recipient.addresses.get(0);
				if(!TextUtils.isEmpty(addr.addressLine1)) {
					addressPostCode+= addr.addressLine1;
				}

				if(!TextUtils.isEmpty(addr.town)) {
					addressPostCode+= ", "+ addr.town;
				}

			}
			// Captured so both listeners can put back the plain address text when a row is
			// unchecked.
			final String addressText = addressPostCode;
			holder.tvAddressTime.setText(addressPostCode);
			rowView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// The recipient is fetched again by position at tap time, while the holder is
					// the one captured when the row was bound.
					TNRecipient recipient = (TNRecipient) getItem(position);
					if (recipient != null && recipient.addresses != null) {
						// Row taps do nothing with selection mode off, and nothing for a recipient
						// without a first address.
						if (mWithSelection) {
							if(recipient.addresses.size() > 0 && recipient.addresses.get(0) != null) {
								currentAddress = recipient.addresses.get(0);
								// The callback gets only the recipient, not whether the row is now
								// checked or unchecked, and it runs before the box is toggled.
								mCallback.onListItemSelected(recipient);
								holder.checkBox.setChecked(!holder.checkBox.isChecked());
								if (holder.checkBox.isChecked()) {
									holder.tvAddressMain.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
									holder.tvAddressMain.setTypeface(mBoldTypeface);
									// Delivery days come from the product type with the country id
									// and postcode of the recipient's first address.
									holder.tvAddressTime.setText(TNDeliveryInfoManager.getDeliveryDays(mContext, mProductType, currentAddress.getCountryId(), currentAddress.postcode));
								} else {
									holder.tvAddressMain.setTextColor(mContext.getResources().getColor(R.color.primaryText));
									holder.tvAddressMain.setTypeface(mNormalTypeface);
									holder.tvAddressTime.setText(addressText);
								}
							}

						}
					}
				}
			});
			// Edit passes the recipient captured at bind time, even one with no addresses.
			holder.tvAddressEdit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mCallback.onListItemEditClicked(recipient);
				}
			});
			
			// A tap on the box has already toggled it, so this listener only reads the new state
			// and styles the row; the row listener toggles the box itself.
			holder.checkBox.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					TNRecipient recipient = (TNRecipient) getItem(position);
					if (recipient != null && recipient.addresses != null) {
						if(recipient.addresses.size() > 0 && recipient.addresses.get(0) != null) {
							currentAddress = recipient.addresses.get(0);
							mCallback.onListItemSelected(recipient);
							if (holder.checkBox.isChecked()) {
								holder.tvAddressMain.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
								holder.tvAddressMain.setTypeface(mBoldTypeface);
								holder.tvAddressTime.setText(TNDeliveryInfoManager.getDeliveryDays(mContext, mProductType, currentAddress.getCountryId(), currentAddress.postcode));
							} else {
								holder.tvAddressMain.setTextColor(mContext.getResources().getColor(R.color.primaryText));
								holder.tvAddressMain.setTypeface(mNormalTypeface);
								holder.tvAddressTime.setText(addressText);
							}
						}
					}
				}
			});
			
			// Runs last in the bind so it overrides the reset at the top; ids not in the list
			// leave the row unchecked.
			if (mSelectionId != null && mSelectionId.size() > 0) {
				if (mSelectionId.contains(recipient._id)) {
					if(recipient.addresses != null && recipient.addresses.size() > 0 && recipient.addresses.get(0) != null) {
						currentAddress = recipient.addresses.get(0);
						holder.checkBox.setChecked(true);
						holder.tvAddressMain.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
						holder.tvAddressMain.setTypeface(mBoldTypeface);

						currentAddress = recipient.addresses.get(0);
						holder.tvAddressTime.setText(TNDeliveryInfoManager.getDeliveryDays(mContext, mProductType, currentAddress.getCountryId(), currentAddress.postcode));
					}
				}
			}
			
		}
		return rowView;
	}
	
	private static class ItemHolder {
		public TextView tvAddressMain;
		public TextView tvAddressTime;
		public TextView tvAddressEdit;
		public CheckBox checkBox;
	}

	public interface ListItemClicked {
		public void onListItemEditClicked(TNRecipient address);

		public void onListItemSelected(TNRecipient address);
	}

}
