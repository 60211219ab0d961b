/*
 * Checks whether a string is a UK postcode by matching the pattern below, ignoring letter case.
 */
package com.jalmevel.android.utils.validation.postcode;

import java.util.regex.Pattern;

public class UKPostCodeValidator implements PostCodeValidator {

    /**
     * Same pattern as UKAddressValidator. "SW1A 1AA" and "M11AE" match.
     */
    public static final String POSTCODE_PATTERN = "^[A-Z]{1,2}\\d[A-Z\\d]?\\s?\\d[A-Z]{2}$";

    @Override
    public boolean isValid(String postCode) {
        // A null or empty value fails before any matching is tried.
        if(postCode == null || postCode.length() == 0) {
            return false;
        }else {
            // The match ignores case, so "sw1a 1aa" passes just as "SW1A 1AA" does.
            return Pattern.compile(UKPostCodeValidator.POSTCODE_PATTERN, Pattern.CASE_INSENSITIVE).matcher(postCode).matches();
        }
    }

}
