/*
 * Accepts a ZIP of five digits with an optional hyphen and four more, as in 12345 or 12345-6789;
 * null or empty fails.
 */
package com.jalmevel.android.utils.validation.postcode;

import java.util.regex.Pattern;

public class USPostCodeValidator implements PostCodeValidator {

    public static final String POSTCODE_PATTERN = "^\\d{5}(-\\d{4})?$";

    @Override
    public boolean isValid(String postCode) {
        if(postCode == null || postCode.length() == 0) {
            return false;
        }else {
            return Pattern.compile(USPostCodeValidator.POSTCODE_PATTERN, Pattern.CASE_INSENSITIVE).matcher(postCode).matches();
        }
    }

}
