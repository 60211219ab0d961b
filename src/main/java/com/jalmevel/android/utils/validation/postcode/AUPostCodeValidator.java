package com.jalmevel.android.utils.validation.postcode;

import com.jalmevel.android.utils.StringUtils;

public class AUPostCodeValidator implements PostCodeValidator {

    @Override
    public boolean isValid(String postCode) {
        // An empty value fails. Otherwise it must be exactly four digits, e.g. "2000".
        return !StringUtils.isEmpty(postCode) && postCode.length() == 4 && StringUtils.isDigitsOnly(postCode);
    }

}
