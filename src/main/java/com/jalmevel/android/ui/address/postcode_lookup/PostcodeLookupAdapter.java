/*
 * Feeds a RecyclerView one row per postal address. Each row is inflated from the lookup item
 * layout and filled by PostcodeLookupViewHolder, and the whole list is swapped at once through
 * setAddresses.
 */
package com.jalmevel.android.ui.address.postcode_lookup;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.address.Address;

import java.util.List;

class PostcodeLookupAdapter extends RecyclerView.Adapter<PostcodeLookupViewHolder> {

	private List<Address> addresses;

	/*
	 * Lifecycle
	 */

	@Override
	public PostcodeLookupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.item_address_lookup, parent, false);
		return new PostcodeLookupViewHolder(view);
	}

	@Override
	public void onBindViewHolder(PostcodeLookupViewHolder holder, int position) {
		Address address = addresses.get(position);
		holder.bind(address);
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so setAddresses(null) empties the list and
		// onBindViewHolder is never asked for a position in it.
		return addresses == null ? 0 : addresses.size();
	}

	/*
	 * Getters and Setters
	 */

	public void setAddresses(List<Address> addresses) {
		this.addresses = addresses;
		notifyDataSetChanged();
	}

}
