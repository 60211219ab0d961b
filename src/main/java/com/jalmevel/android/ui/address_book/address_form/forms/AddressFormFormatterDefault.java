/*
 * Fallback that AddressFormFormatter.get returns for any country id other than 1, 5, 20, 37, 51
 * and 123, and the parent of AddressFormFormatterOptionalPostcode; strings are read from resources
 * on each call.
 */
package com.jalmevel.android.ui.address_book.address_form.forms;

import android.content.Context;

import com.jalmevel.android.R;

class AddressFormFormatterDefault extends AddressFormFormatter {

    public AddressFormFormatterDefault(Context context) {
        super(context);
    }

    @Override
    public String getErrorText() {
        return context.getString(R.string.add_address_error_no_postcode);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_postal_zip);
    }

    @Override
    public String getStateHint() {
        return context.getString(R.string.hint_state_region);
    }
}
