/*
 * Formatter returned for country id 5. It reads all four texts from string resources and keeps the
 * base visibility rules.
 */
package com.jalmevel.android.ui.address.add_edit.forms;

import android.content.Context;

import com.jalmevel.android.R;

class AddressFormFormatterDE extends AddressFormFormatter {
    AddressFormFormatterDE(Context context) {
        super(context);
    }

    @Override
    public String getStateHint() {
        return context.getString(R.string.hint_state_region);
    }

    @Override
    public String getPostcodeHint() {
        // Shares the postcode hint and lookup label with the UK formatter, and shares the state
        // hint with AU.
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
