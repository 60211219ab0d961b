package com.jalmevel.android.utils.validation;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.utils.StringUtils;

import java.util.regex.Pattern;

class UKAddressValidator extends GenericAddressValidator {

    /**
     * Outward code (area letters, district digit, optional digit or letter), an optional space and
     * the inward code (a digit and two letters). "SW1A 1AA" and "M11AE" match; "12345" does not.
     */
    private static final String POSTCODE_PATTERN = "^[A-Z]{1,2}\\d[A-Z\\d]?\\s?\\d[A-Z]{2}$";

    @Override
    public boolean isPostCodeValid(final AddressUi address) {
        // A null address or empty postcode fails before any matching.
        if(address == null || StringUtils.isEmpty(address.getPostCode())) {
            return false;
        }else {
            return Pattern.compile(POSTCODE_PATTERN, Pattern.CASE_INSENSITIVE).matcher(address.getPostCode()).matches();
        }
    }

    @Override
    public boolean isRequired(final AddressValidator.Field field) {
        // Adds PostcodeOrZip to the generic required set. The county stays optional.
        switch(field) {
            case FirstName:
            case Line1:
            case Town:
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
        return R.string.hint_county;
    }

    @Override
    protected int getPostcodeHintRes() {
        return R.string.hint_postcode;
    }

    @Override
    public boolean hasPostcodeLookup() {
        return true;
    }
}
