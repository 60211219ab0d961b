/*
 * Formatter chosen for id 51. It uses a postal-code hint, a state/region hint and the shared
 * missing-postcode error, and it keeps every visibility default from the base class.
 */
package com.jalmevel.android.ui.address_book.forms;

import android.content.Context;

import com.jalmevel.android.R;

public class AddressFormFormatterAU extends AddressFormFormatter {

    public AddressFormFormatterAU(Context context) {
        super(context);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_postal_code);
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
