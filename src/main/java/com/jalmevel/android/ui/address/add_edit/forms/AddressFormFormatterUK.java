/*
 * Formatter returned for country id 1, which reads all four of its texts from string resources.
 */
package com.jalmevel.android.ui.address.add_edit.forms;

import android.content.Context;

import com.jalmevel.android.R;

class AddressFormFormatterUK extends AddressFormFormatter {
    AddressFormFormatterUK(Context context) {
        super(context);
    }

    @Override
    public String getStateHint() {
        // The only formatter whose state hint is the county hint; the others use a state or
        // state/region hint.
        return context.getString(R.string.hint_county);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_postcode);
    }

    @Override
    public String getLookupButtonText() {
        return context.getString(R.string.button_lookup);
    }

    @Override
    public String getErrorText() {
        return context.getString(R.string.add_address_error_no_postcode);
    }
}
