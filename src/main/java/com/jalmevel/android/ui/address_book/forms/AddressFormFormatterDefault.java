/*
 * Fallback formatter for any id without a dedicated class, using a combined postal/zip hint. It is
 * also the parent of the optional-postcode formatter, which reuses its state hint and error text.
 */
package com.jalmevel.android.ui.address_book.forms;

import android.content.Context;

import com.jalmevel.android.R;

public class AddressFormFormatterDefault extends AddressFormFormatter {

    public AddressFormFormatterDefault(Context context) {
        super(context);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_postal_zip);
    }

    @Override
    public String getStateHint() {
        return context.getString(R.string.hint_state_region);
    }

    @Override
    public String getErrorText() {
        return context.getString(R.string.add_address_error_no_postcode);
    }
}
