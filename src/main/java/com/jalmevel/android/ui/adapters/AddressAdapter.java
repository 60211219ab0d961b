/*
 * Supplies a checkbox list of address book contacts, building on the base adapter's row views and
 * its mItems list. getView takes the base row and sets the mini badge and edit button by the kind
 * of contact. It also makes a row tap toggle the row view and then the item's checked flag. Edit
 * taps and check changes go to the optional listener as the contact plus its position.
 */
package com.jalmevel.android.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.ui.TNCheckBoxListAdapter;
import com.jalmevel.android.ui.TNCheckBoxListItem;
import com.jalmevel.android.ui.TNCheckBoxListView;

import java.util.UUID;

public class AddressAdapter extends TNCheckBoxListAdapter<TNAddressBookContact> {

	/**
	 * May be null; every callback site checks it before calling.
	 */
	private AddressAdapterListener listener;
	
	public interface AddressAdapterListener{
		public void onAddressEditStart(TNAddressBookContact address, int position);
		public void onAddressChecked(TNAddressBookContact address, int position);
		public void onAddressUnchecked(TNAddressBookContact address, int position);
		
	}
	public AddressAdapter(Context context, boolean singleChoice,
			boolean showContactIcon, boolean showEditIcon,
			boolean showCheckBox, boolean oneLineItemDisplay,
			boolean showImageIcon, boolean oneLineDisplayForAddress,
			boolean tabletVersion, AddressAdapterListener listener) {
		// The sixth base argument is fixed at false, and the rest pass through in order.
		super(context, singleChoice, showContactIcon, showEditIcon, showCheckBox,
				false, oneLineItemDisplay, showImageIcon,
				oneLineDisplayForAddress, tabletVersion);
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final TNCheckBoxListView<TNAddressBookContact> view = ((TNCheckBoxListView<TNAddressBookContact>) super
				.getView(position, convertView, parent));
		final TNCheckBoxListItem<TNAddressBookContact> item = mItems.get(position);
		final TNAddressBookContact address = item.getMetadata();
		// The 'me' contact gets no edit button and a hidden badge; every branch sets the badge
		// explicitly, so the row's badge depends only on this contact.
		if (address.isMeAddress()) {
			// 'me' address
			view.setEditButton(null);
			view.setBadgeMiniVisibility(false);
		} else {
			boolean isSocialAddress = address.isSocialAddress();
			if(isSocialAddress){
				view.setBadgeMiniResId(R.drawable.ic_fb_icon_3);
				view.setBadgeMiniVisibility(true);
			}
			else{
				view.setBadgeMiniResId(0);
				view.setBadgeMiniVisibility(false);
			}
			
			// Social contacts show a preview icon and others an edit icon, but both use the same
			// click handler.
			view.setEditButton(isSocialAddress?R.drawable.ic_preview:R.drawable.ic_edit,
					new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// Check if this record has a UUID in the clientid field,
				    		// if not then create one
				    		if(TextUtils.isEmpty(address.getClientId())){
				    			// A missing client id is filled with a random UUID before the
				    			// listener runs, so onAddressEditStart always receives a contact
				    			// with a non-empty client id.
				    			address.setClientId(UUID.randomUUID().toString());
				    		}
							if(listener!=null){
								listener.onAddressEditStart(address, position);
							}
						}
					});
		}
		// A tap toggles the row view first, then onItemClick flips the item's own checked flag and
		// notifies the listener.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.toggle();
				AddressAdapter.this.onItemClick(item,position);
			}
		});
		view.setTag(item);
		return view;
	}

	/**
	 * A null item is ignored. The flag is flipped before the metadata is read, so an item with
	 * null metadata still toggles but sends no callback. Example: an unchecked item becomes
	 * checked and onAddressChecked is called.
	 */
	public void onItemClick(TNCheckBoxListItem<TNAddressBookContact> cbli, int position) {
		if (cbli == null)
			return;

		cbli.setChecked(!cbli.getChecked());

		TNAddressBookContact abc = cbli.getMetadata();
		if (abc == null)
			return;

		if (cbli.getChecked()) {
			if(listener!=null){
				listener.onAddressChecked(abc, position);
			}
		} else {
			if(listener!=null){
				listener.onAddressUnchecked(abc, position);
			}
		}

	}


}
