/*
 * Returned by AddressFormFormatter.get for country id 51; each getter reads a string resource from
 * the stored Context per call, giving the missing-postcode error, a postal code hint and a state
 * or region hint.
 */
package com.jalmevel.android.ui.address_book.address_form.forms;

import android.content.Context;

import com.jalmevel.android.R;

class AddressFormFormatterAU extends AddressFormFormatter {

    public AddressFormFormatterAU(Context context) {
        super(context);
    }

    @Override
    public String getErrorText() {
        return context.getString(R.string.add_address_error_no_postcode);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_postal_code);
    }

    @Override
    public String getStateHint() {
        return context.getString(R.string.hint_state_region);
    }
}
