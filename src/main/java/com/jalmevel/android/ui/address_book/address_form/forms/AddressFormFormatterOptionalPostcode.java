/*
 * Used for country ids 20 and 123; differs from AddressFormFormatterDefault only in its postcode
 * hint, keeping the default error text and state or region hint.
 */
package com.jalmevel.android.ui.address_book.address_form.forms;

import android.content.Context;

import com.jalmevel.android.R;

public class AddressFormFormatterOptionalPostcode extends AddressFormFormatterDefault {

    public AddressFormFormatterOptionalPostcode(Context context) {
        super(context);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_postal_zip_optional);
    }
}
