/*
 * Returned for country id 1; uses a county hint instead of a state or region hint, and is one of
 * the two formatters, with the one for id 37, that report true for
 * getShouldShowSTSDescriptionForCountry.
 */
package com.jalmevel.android.ui.address_book.address_form.forms;

import android.content.Context;

import com.jalmevel.android.R;

class AddressFormFormatterUK extends AddressFormFormatter {

    public AddressFormFormatterUK(Context context) {
        super(context);
    }

    @Override
    public String getErrorText() {
        return context.getString(R.string.add_address_error_no_postcode);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_postcode);
    }

    @Override
    public String getStateHint() {
        return context.getString(R.string.hint_county);
    }

    @Override
    public boolean getShouldShowSTSDescriptionForCountry() {
        return true;
    }
}
