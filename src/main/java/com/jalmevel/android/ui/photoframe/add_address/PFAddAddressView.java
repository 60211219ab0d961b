/*
 * Lets the presenter push the current frame's address to the screen.
 */
package com.jalmevel.android.ui.photoframe.add_address;

import com.jalmevel.android.ui.address_book.AddressUi;

interface PFAddAddressView {
    void setFrameAddress(AddressUi address);
}
