/*
 * Calls a presenter makes on the add-address screen: show an address, or show a promo success.
 */
package com.jalmevel.android.ui.canvas.add_address;

import com.jalmevel.android.ui.address_book.AddressUi;

public interface CanvasAddAddressView {
	void setAddress(AddressUi address);
	void showEasterEggPromoSuccess();
}
