/*
 * Keeps GenericAddressValidator's required fields but accepts a postcode only when it is exactly
 * five digits, e.g. 10115 passes while 1011 or 1011A fail, and shows the plain postcode hint.
 */
package com.jalmevel.android.utils.validation;

import android.text.TextUtils;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.address_book.AddressUi;

class GERAddressValidator extends GenericAddressValidator {

    @Override
    public boolean isPostCodeValid(final AddressUi address) {
        return address != null && !TextUtils.isEmpty(address.getPostCode()) && address.getPostCode().length() == 5 && TextUtils.isDigitsOnly(address.getPostCode());
    }

    @Override
    protected int getPostcodeHintRes() {
        return R.string.hint_postcode;
    }
}
