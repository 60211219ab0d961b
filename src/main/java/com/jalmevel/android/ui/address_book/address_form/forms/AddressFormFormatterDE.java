package com.jalmevel.android.ui.address_book.address_form.forms;

import android.content.Context;

import com.jalmevel.android.R;

/**
 * Returned for country id 5; shares the default formatter's error text and state or region hint
 * but uses the postcode hint instead of the postal or zip hint, and keeps the base flags.
 */
class AddressFormFormatterDE extends AddressFormFormatter {

    public AddressFormFormatterDE(Context context) {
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
        return context.getString(R.string.hint_state_region);
    }
}
