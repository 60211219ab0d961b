/*
 * Shows a list of TNAddress objects as single-line rows in a ListView and reports a tapped row's
 * address to a callback. setData swaps the backing list and triggers a redraw. getCount and
 * getItem treat a null list as empty. getView reuses recycled rows through a holder kept in the
 * view tag, and a tap passes that row's address (possibly null) to the AddressLookUpInterface
 * given at construction.
 */
package com.jalmevel.android.ui.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddress;

import java.util.List;

public class AddressLookUpListAdapter extends BaseAdapter{

	private List<TNAddress> mAddresses;
	private Activity mContext;

	private AddressLookUpInterface mCallback;
	
	

	/**
	 * Keeps the caller's list by reference, so later changes to it appear on the next redraw.
	 */
	public void setData(List<TNAddress> data) {
		mAddresses = data;
		notifyDataSetChanged();
	}
	
	
	public AddressLookUpListAdapter(Activity ctx, AddressLookUpInterface callback){
		mContext = ctx;
		mCallback = callback;
	}
	
	@Override
	public int getCount() {
		if (mAddresses == null)
			return 0;
		return mAddresses.size();
	}

	@Override
	public Object getItem(int position) {
		if (mAddresses == null)
			return null;
		
		// A position at or past the end returns null, and getView then renders that row as the
		// text NULL.
		if (position < mAddresses.size())
			return mAddresses.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		// Inflate only when no recycled row is offered; the holder stored in the tag spares later
		// binds from calling findViewById again.
		if (rowView == null) {
			LayoutInflater inflater = mContext.getLayoutInflater();
			rowView = inflater.inflate(R.layout.address_lookup_item, null);
			AddressLookUpHolder holder = new AddressLookUpHolder();
			holder.textView = (TextView) rowView.findViewById(R.id.addressTV);
            rowView.setTag(holder);
		}
		final AddressLookUpHolder holder = (AddressLookUpHolder) rowView.getTag();
		final TNAddress address = (TNAddress) getItem(position);
        holder.textView.setText(address == null? "NULL": address.addressLine1);
		if(address == null) {
            holder.textView.setText("NULL");
        } else if(!TextUtils.isEmpty(address.addressLine2)) {
            holder.textView.setText(address.addressLine1 + ", " + address.addressLine2);
        } else {
            holder.textView.setText(address.addressLine1);
        }
		
		// A new listener is attached on every bind, so a recycled row reports the address at its
		// current position, not the one it was first inflated for.
		rowView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mCallback.onAddressSelected(address);
			}
		});
		return rowView;
	}
	
	private static class AddressLookUpHolder {
		public TextView textView;
	}


	public interface AddressLookUpInterface{
		public void onAddressSelected(TNAddress address);
	}
}
