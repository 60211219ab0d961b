/*
 * Accepts every postcode, including null or empty, with no check.
 */
package com.jalmevel.android.utils.validation.postcode;

public class IEPostCodeValidator implements PostCodeValidator {

    @Override
    public boolean isValid(String postCode) {
        return true;
    }

}
