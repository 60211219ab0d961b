/*
 * Validates US addresses: state and ZIP join the generic required fields, the ZIP must be five
 * digits with an optional four-digit suffix, and the hints name the state and ZIP code.
 */
package com.jalmevel.android.utils.validation;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.utils.StringUtils;

import java.util.regex.Pattern;

class USAddressValidator extends GenericAddressValidator {

    /**
     * Matches 12345 or 12345-6789; 1234, 12345-67 or a ZIP with extra text fail, as the anchors
     * cover the whole string.
     */
    private static final String POSTCODE_PATTERN = "^\\d{5}(-\\d{4})?$";

    @Override
    public boolean isPostCodeValid(final AddressUi address) {
        // A null address or an empty ZIP fails before the pattern runs.
        if(address == null || StringUtils.isEmpty(address.getPostCode())) {
            return false;
        }else {
            return Pattern.compile(POSTCODE_PATTERN, Pattern.CASE_INSENSITIVE).matcher(address.getPostCode()).matches();
        }
    }

    @Override
    public boolean isRequired(final AddressValidator.Field field) {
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
    protected int getStateHintRes() {
        return R.string.hint_state;
    }

    @Override
    protected int getPostcodeHintRes() {
        return R.string.hint_zipCode;
    }
}
