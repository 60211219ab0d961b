/*
 * Formatter returned for country id 37, which uses zip-code wording for the postcode hint, the
 * lookup label and the error.
 */
package com.jalmevel.android.ui.address.add_edit.forms;

import android.content.Context;

import com.jalmevel.android.R;

class AddressFormFormatterUS extends AddressFormFormatter {
    AddressFormFormatterUS(Context context) {
        super(context);
    }

    @Override
    public String getStateHint() {
        return context.getString(R.string.hint_state);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_zipCode);
    }

    @Override
    public String getLookupButtonText() {
        return context.getString(R.string.button_lookup_zip);
    }

    @Override
    public String getErrorText() {
        // The only formatter with its own missing-code error; every other formatter uses the
        // no-postcode message.
        return context.getString(R.string.add_address_error_no_zipCode);
    }
}
