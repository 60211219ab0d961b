/*
 * Formatter chosen for id 5. It uses the postcode hint, the state/region hint and the shared
 * missing-postcode error, and it overrides none of the base class's visibility flags.
 */
package com.jalmevel.android.ui.address_book.forms;

import android.content.Context;

import com.jalmevel.android.R;

public class AddressFormFormatterDE extends AddressFormFormatter {

    public AddressFormFormatterDE(Context context) {
        super(context);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_postcode);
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
