/*
 * Formatter for ids 20 and 123. It changes only the postcode hint, to an optional variant, and
 * inherits the state hint, error text and all flags from AddressFormFormatterDefault.
 */
package com.jalmevel.android.ui.address_book.forms;

import android.content.Context;

import com.jalmevel.android.R;

public class AddressFormFormatterOptionalPostcode extends AddressFormFormatterDefault{

    public AddressFormFormatterOptionalPostcode(Context context) {
        super(context);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_postal_zip_optional);
    }
}
