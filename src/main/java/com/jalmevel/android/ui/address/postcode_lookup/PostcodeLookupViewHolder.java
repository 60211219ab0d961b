/*
 * Shows one looked-up address as a single line of text and, when tapped, posts that address on the
 * address bus with event code 1, which the presenter listens for.
 */
package com.jalmevel.android.ui.address.postcode_lookup;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.ui.address.AddressBus;
import com.jalmevel.android.ui.address.AddressEvent;
import com.jalmevel.android.utils.StringUtils;

class PostcodeLookupViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.addressTV) TextView textView;
	private Address address;

	PostcodeLookupViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void bind(Address address) {
		// The address is stored so that a click posts whatever row this holder last showed, since
		// holders are reused for other positions.
		this.address = address;
		textView.setText(getAddressString(address));
	}

	@OnClick({R.id.address_item_layout, R.id.addressTV})
	void onItemClick() {
		// event 1: lookup address selected
		AddressBus.get().post(new AddressEvent(1, address));
	}

	@NonNull
	private String getAddressString(Address address) {
		String addressText;
		if (!StringUtils.isEmpty(address.getLine2())) {
			addressText = address.getLine1() + ", " + address.getLine2();
		}
		else {
			addressText = address.getLine1();
		}

		if (StringUtils.isEmpty(addressText)) {
			if (!StringUtils.isEmpty(address.getTown())) {
				addressText = address.getTown() + ", " + address.getPostCode();
			}
			else {
				addressText = address.getPostCode();
			}
		}

		return addressText;
	}
}
