/*
 * Supplies per-country text and visibility flags for an address form. get maps a numeric country
 * id to a subclass. Each subclass reads its postcode hint, state hint and error text from Android
 * string resources through the shared context, and overrides the boolean defaults declared here
 * wherever its form differs.
 */
package com.jalmevel.android.ui.address_book.forms;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AddressFormFormatter{

    public Context context;

    public AddressFormFormatter(Context context) {
        this.context = context;
    }

    @NonNull
    public static AddressFormFormatter get(Context context, int countryId) {

        // Ids 20 and 123 share the optional-postcode formatter. Any other unlisted id, including
        // zero or a negative value, falls through to AddressFormFormatterDefault, so get never
        // returns null. For example, get(ctx, 51) yields AddressFormFormatterAU, while get(ctx,
        // 99) yields AddressFormFormatterDefault.
        switch (countryId) {
            case 1:
                return new AddressFormFormatterUK(context);

            case 37:
                return new AddressFormFormatterUS(context);

            case 51:
                return new AddressFormFormatterAU(context);

            case 5:
                return new AddressFormFormatterDE(context);

            case 20:
            case 123:
                return new AddressFormFormatterOptionalPostcode(context);

            default:
                return new AddressFormFormatterDefault(context);
        }
    }

    public abstract String getPostcodeHint();

    public abstract String getStateHint();

    public abstract String getErrorText();

    public boolean isDontKnowPostCodeVisible() {
        return false;
    }

    public boolean isAddAddressManuallyVisible() {
        return true;
    }

    public boolean isLine1VisibleInCompactMode() {
        return true;
    }

    public boolean isPostcodeVisibleInCompactMode() {
        return false;
    }

    public boolean getShouldShowSTSDescriptionForCountry() {
        return false;
    }
}
