package com.jalmevel.android.utils.validation;

import android.text.TextUtils;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.address_book.AddressUi;

class AUAddressValidator extends GenericAddressValidator {

    @Override
    public boolean isPostCodeValid(final AddressUi address) {
        // Needs exactly four digits: "2000" passes, "200" and "20000" fail. A null address fails.
        return address != null && !TextUtils.isEmpty(address.getPostCode()) && address.getPostCode().length() == 4 && TextUtils.isDigitsOnly(address.getPostCode());
    }

    @Override
    public boolean isRequired(final AddressValidator.Field field) {
        // Adds CountyOrState (the state or territory) and PostcodeOrZip to the generic required set.
        switch(field) {
            case FirstName:
            case Line1:
            case Town:
            case CountyOrState:
            case PostcodeOrZip:
                return true;
        }
        return false;
    }

    @Override
    public boolean isPostCodeRequired() {
        return true;
    }

    @Override
    protected int getPostcodeHintRes() {
        return R.string.hint_postal_code;
    }
}
