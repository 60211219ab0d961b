/*
 * Supplies country names to a spinner from a TNCountries list. The constructor makes sure a
 * preselected country is present by putting it at the front when its ID is missing. The closed
 * spinner and its drop-down use different layouts but fill the same text1 view. Item IDs are
 * country IDs, which lets the adapter report stable IDs.
 */
package com.jalmevel.android.ui.fragments.addresses;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNCountries;
import com.jalmevel.android.objecttypes.TNCountry;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.widget.TextView;

public class CountriesAdapter extends BaseAdapter {

	private TNCountries mCountries;

	public CountriesAdapter(TNCountries countries, TNCountry selectCountry) {
		if(countries == null) {
			// A null list is rejected here, so later calls can read mCountries without checks.
			throw new IllegalArgumentException("Can't create a CountriesAdapter with null TNCountries!");
		}

		mCountries = countries;

		if(selectCountry != null) {
			TNCountry existing = mCountries.getCountry(selectCountry.getCountryID());
			if(existing == null) {
				// Adds to the list returned by getCountries, so the country shows at position 0
				// and every later position moves down by one.
				mCountries.getCountries().add(0, selectCountry);
			}
		}
	}

	@Override
	public int getCount() {
		return mCountries.getCountries().size();
	}

	@Override
	public Object getItem(int position) {
		return mCountries.getCountries().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Using the country ID as item ID keeps IDs tied to countries rather than positions,
		// matching hasStableIds.
		return ((TNCountry)mCountries.getCountries().get(position)).getCountryID();
	}

	private void setCountryName(TextView view, int position) {
		TNCountry country = (TNCountry)getItem(position);
		view.setText(country.getCountryName());
	}

	/**
	 * Reuses convertView when given; either layout must contain android.R.id.text1, which receives
	 * the country name.
	 */
	private View getView(int layout, int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if(view == null) {
			view = LayoutInflater.from(parent.getContext())
					.inflate(layout, parent, false);
		}

		TextView text = (TextView)view.findViewById(android.R.id.text1);
		setCountryName(text, position);

		return view;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getView(R.layout.spinner_view, position, convertView, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getView(R.layout.simple_dropdown_item_1line, position, convertView, parent);
	}
	
	@Override
	public boolean hasStableIds() {
		return true;
	}

}
