/*
 * ViewPager adapter that shows one page per postcard address, each inflated from the preview
 * address layout with a name, address lines and an optional explanation. Pages are plain views:
 * instantiateItem adds the view to the container and returns it as the page key, isViewFromObject
 * compares by equality, and destroyItem removes the view. Clicking a page's container reports its
 * position to the listener, if one is set.
 */
package com.jalmevel.android.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddress;

import java.util.ArrayList;

import org.holoeverywhere.LayoutInflater;

public class PostcardAddressAdapter extends PagerAdapter {

	LayoutInflater mInflater;
	ArrayList<TNAddress> mAddresses;
	PostcardAddressListener mPostcardAddressListener;
	/**
	 * Placed in the type-7 explanation when the address has neither a first nor a last name.
	 */
	public static final String UNKNOWN_PERSON_NAME = "UNKNOWN";

	public PostcardAddressAdapter(ArrayList<TNAddress> addresses, LayoutInflater inflater, PostcardAddressListener l) {
		mAddresses = addresses;
		mInflater = inflater;
		mPostcardAddressListener = l;
	}

	/**
	 * Keeps the given list itself, not a copy, and notifies the pager so it queries getCount and
	 * the pages again.
	 */
	public void setAddresses(ArrayList<TNAddress> addresses) {
		mAddresses = addresses;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mAddresses.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Copied to a final local so the click listener can capture it.
		final int pos = position;
		View v = mInflater.inflate(R.layout.fragment_postcard_preview_address, container, false);
		LinearLayout llContainer = (LinearLayout) v.findViewById(R.id.Preview_Postcard_Address_Container);
		llContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPostcardAddressListener != null)
					mPostcardAddressListener.onAddressClicked(pos);
			}
		});
		TextView nameView = (TextView) v.findViewById(R.id.Preview_Postcard_Address_Name);
		TextView addressView = (TextView) v.findViewById(R.id.Preview_Postcard_Address_Text);
		TextView explanationView = (TextView) v.findViewById(R.id.Preview_Postcard_Address_Explanation);
		TNAddress address = mAddresses.get(position);
		// The name line joins first and last name with a space, for every address type.
		String name = address.toDelimitedString(" ", TNAddress.AddressField.FirstName, TNAddress.AddressField.LastName);

		String secondPart = "";
		Context context = container.getContext();
		// Type 7 shows no address lines and an explanation that names the person: first name, else
		// last name, else UNKNOWN. Type 8 shows only town and country together with a fixed
		// explanation.
		if(address.getType() == 7){
			addressView.setMinLines(0);
			explanationView.setVisibility(View.VISIBLE);
			if(context != null){
				String nameStr = null;

				if(address != null){
					String firstName = address.getFirstName();
					String lastName = address.getLastName();
					if (TextUtils.isEmpty(firstName)) {
						nameStr = lastName;
					} else {
						nameStr = firstName;
					}
				}
				if (TextUtils.isEmpty(nameStr)) {
					nameStr = UNKNOWN_PERSON_NAME;
				}
				explanationView.setText(context.getResources().getString(R.string.Addresses_Fb_Text_AsSoonAsWeHaveTheAddress, nameStr));
			}
		} else if (address.getType() == 8) {
			secondPart = address.toNewlineDelimitedString(
					TNAddress.AddressField.Town,
					TNAddress.AddressField.Country);
			addressView.setMinLines(0);
			explanationView.setVisibility(View.VISIBLE);
			explanationView.setText(context.getResources().getString(R.string.Addresses_Fb_Text_WeWillAddTheFullAddress));
		} else {
			// Other types show up to six fields, one per line, and the explanation view is removed
			// from its parent rather than only hidden.
			secondPart = address.toNewlineDelimitedString(TNAddress.AddressField.Line1, TNAddress.AddressField.Line2,
					TNAddress.AddressField.Town, TNAddress.AddressField.StateOrCounty,
					TNAddress.AddressField.Country, TNAddress.AddressField.PostcodeOrZip);
			((ViewGroup)explanationView.getParent()).removeView(explanationView) ;
		}

		nameView.setText(name);
		addressView.setText(secondPart);
		addressView.setTag(position);
		container.addView(v);
		return v;
	}

	@Override
	public boolean isViewFromObject(View to, Object from) {
		// A page's key is its inflated view, as returned by instantiateItem.
		return to.equals(from);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public interface PostcardAddressListener {
		void onAddressClicked(int position);
	}
}
