/*
 * Accepts any non-null postcode with at least one character, with no format check.
 */
package com.jalmevel.android.utils.validation.postcode;

public class DefaultPostCodeValidator implements PostCodeValidator {

    @Override
    public boolean isValid(String postCode) {
        return postCode != null && postCode.length() != 0;
    }

}
