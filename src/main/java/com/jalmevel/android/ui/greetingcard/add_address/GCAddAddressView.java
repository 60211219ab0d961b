/*
 * Contract for the add-address envelope screen. It shows recipient and sender details, switches
 * between single and multi envelope designs, tints the heart, and starts or ends sender editing
 * and tooltips.
 */
package com.jalmevel.android.ui.greetingcard.add_address;

import androidx.annotation.ColorInt;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.ui.address_book.AddressUi;

public interface GCAddAddressView {
    void setCardAddress(AddressUi address);
    void setSenderText(String name);
    void showEasterEggPromoSuccess();
    void editSender();
    void setEnvelopeDesign(boolean isMulti);
    void setMultiCardView(boolean isMulti);
    void checkAddressExists();
    void setHeartColour(@ColorInt int color);
    void setUsSenderAddress(Address address);
    void showSenderAddressTooltip();
    void finishEditSender();
}
