/*
 * Fallback formatter for any country id the factory does not list, using generic postal or zip
 * wording for its texts.
 */
package com.jalmevel.android.ui.address.add_edit.forms;

import android.content.Context;

import com.jalmevel.android.R;

class AddressFormFormatterDefault extends AddressFormFormatter {
    AddressFormFormatterDefault(Context context) {
        super(context);
    }

    @Override
    public String getStateHint() {
        return context.getString(R.string.hint_state_region);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_postal_zip);
    }

    @Override
    public String getLookupButtonText() {
        return context.getString(R.string.button_lookup_postal);
    }

    @Override
    public String getErrorText() {
        return context.getString(R.string.add_address_error_no_postcode);
    }

    /**
     * The only override of this flag, so the country picker appears only for country ids the
     * factory does not list.
     */
    @Override
    public boolean isCountryVisible() {
        return true;
    }
}
