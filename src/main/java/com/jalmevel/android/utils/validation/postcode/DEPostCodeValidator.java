/*
 * Accepts a German postcode only when it is exactly five digits; null or empty fails first.
 */
package com.jalmevel.android.utils.validation.postcode;

import com.jalmevel.android.utils.StringUtils;

public class DEPostCodeValidator implements PostCodeValidator {

    @Override
    public boolean isValid(String postCode) {
        return !StringUtils.isEmpty(postCode) && postCode.length() == 5 && StringUtils.isDigitsOnly(postCode);
    }

}
