/*
 * Returned for country id 37; all three strings are zip code and state variants, including its own
 * missing zip code error, and it reports true for getShouldShowSTSDescriptionForCountry while
 * keeping the other base flags.
 */
package com.jalmevel.android.ui.address_book.address_form.forms;

import android.content.Context;

import com.jalmevel.android.R;

class AddressFormFormatterUS extends AddressFormFormatter {

    public AddressFormFormatterUS(Context context) {
        super(context);
    }

    @Override
    public String getErrorText() {
        return context.getString(R.string.add_address_error_no_zipCode);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_zipCode);
    }

    @Override
    public String getStateHint() {
        return context.getString(R.string.hint_state);
    }

    @Override
    public boolean getShouldShowSTSDescriptionForCountry() {
        return true;
    }
}
