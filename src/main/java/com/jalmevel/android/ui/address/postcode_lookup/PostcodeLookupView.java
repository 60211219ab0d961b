/*
 * The calls the presenter makes on its screen: progress, country-based formatting, error codes,
 * address rows, the keyboard and the two action buttons.
 */
package com.jalmevel.android.ui.address.postcode_lookup;

import com.jalmevel.android.network.entities.server_objects.address.Address;

import java.util.List;

public interface PostcodeLookupView {
	void setProgressVisible(boolean visible);
	void setFormatter(int countryId);
	void setError(int error);
	void setAddresses(List<Address> addresses);
	void hideKeyboard();
	void setButtonVisibility(boolean show);
}
