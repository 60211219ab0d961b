/*
 * Formatter chosen for id 37. It uses zip-code and state hints and a zip-specific error text,
 * where the other formatters share a postcode error. Of the base flags, it changes only the STS
 * description, which it turns on as the UK formatter also does.
 */
package com.jalmevel.android.ui.address_book.forms;

import android.content.Context;

import com.jalmevel.android.R;

public class AddressFormFormatterUS extends AddressFormFormatter {

    public AddressFormFormatterUS(Context context) {
        super(context);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_zipCode);
    }

    @Override
    public String getStateHint() {
        return context.getString(R.string.hint_state);
    }

    @Override
    public String getErrorText() {
        return context.getString(R.string.add_address_error_no_zipCode);
    }

    @Override
    public boolean getShouldShowSTSDescriptionForCountry() {
        return true;
    }
}
