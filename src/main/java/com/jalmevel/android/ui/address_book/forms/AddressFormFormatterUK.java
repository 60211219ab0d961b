/*
 * Formatter chosen for id 1, with postcode and county hints. It is the only formatter shown that
 * overrides all five base flags: it shows the don't-know-postcode option, hides manual entry, and
 * turns on the STS description.
 */
package com.jalmevel.android.ui.address_book.forms;

import android.content.Context;

import com.jalmevel.android.R;

public class AddressFormFormatterUK extends AddressFormFormatter {

    public AddressFormFormatterUK(Context context) {
        super(context);
    }

    @Override
    public String getPostcodeHint() {
        return context.getString(R.string.hint_postcode);
    }

    @Override
    public String getStateHint() {
        return context.getString(R.string.hint_county);
    }

    @Override
    public String getErrorText() {
        return context.getString(R.string.add_address_error_no_postcode);
    }

    @Override
    public boolean isDontKnowPostCodeVisible() {
        return true;
    }

    @Override
    public boolean isAddAddressManuallyVisible() {
        return false;
    }

    @Override
    public boolean isLine1VisibleInCompactMode() {
        return false;
    }

    @Override
    public boolean isPostcodeVisibleInCompactMode() {
        return true;
    }

    @Override
    public boolean getShouldShowSTSDescriptionForCountry() {
        return true;
    }
}
