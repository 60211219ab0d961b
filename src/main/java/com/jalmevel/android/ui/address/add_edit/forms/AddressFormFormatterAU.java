/*
 * Formatter returned for country id 51. It keeps every base visibility rule, so the country picker
 * stays hidden, and reads its four texts from string resources.
 */
package com.jalmevel.android.ui.address.add_edit.forms;

import android.content.Context;

import com.jalmevel.android.R;

class AddressFormFormatterAU extends AddressFormFormatter {
    AddressFormFormatterAU(Context context) {
        super(context);
    }

    @Override
    public String getStateHint() {
        return context.getString(R.string.hint_state_region);
    }

    @Override
    public String getPostcodeHint() {
        // Uses the postal code hint, where the UK and DE formatters use the plain postcode hint.
        return context.getString(R.string.hint_postal_code);
    }

    @Override
    public String getLookupButtonText() {
        return context.getString(R.string.button_lookup_postal);
    }

    @Override
    public String getErrorText() {
        return context.getString(R.string.add_address_error_no_postcode);
    }
}
