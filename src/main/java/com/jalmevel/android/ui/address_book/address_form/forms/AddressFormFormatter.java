package com.jalmevel.android.ui.address_book.address_form.forms;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Per-country rules for the address form: hint and error strings, plus which optional controls
 * appear.
 */
public abstract class AddressFormFormatter {

    protected Context context;

    public AddressFormFormatter(Context context) {
        this.context = context;
    }

    // Picks the formatter for the given country id
    @NonNull
    public static AddressFormFormatter get(Context context, int countryId) {
        // Any id without its own case, zero or negative included, gets the default formatter; 20
        // and 123 share the optional-postcode one.
        switch (countryId) {
            case 1:
                return new AddressFormFormatterUK(context);
            case 5:
                return new AddressFormFormatterDE(context);
            case 37:
                return new AddressFormFormatterUS(context);
            case 51:
                return new AddressFormFormatterAU(context);
            case 20:
                return new AddressFormFormatterOptionalPostcode(context);
            case 123:
                return new AddressFormFormatterOptionalPostcode(context);
            default:
                return new AddressFormFormatterDefault(context);
        }
    }

    public abstract String getErrorText();

    public abstract String getPostcodeHint();

    public abstract String getStateHint();

    /**
     * The defaults below hold for every formatter shown unless overridden; only UK and US override
     * the description flag.
     */
    public boolean isAddAddressManuallyVisible() {
        return true;
    }

    public boolean isDontKnowPostCodeVisible() {
        return false;
    }

    // Whether the field is shown in a form which shows only one address line input
    public  boolean isLine1VisibleInCompactMode() {
        return true;
    }

    // Whether the field is shown in a form which shows only one address line input
    public boolean isPostcodeVisibleInCompactMode() {
        return false;
    }

    public boolean getShouldShowSTSDescriptionForCountry() {
        return false;
    }
}
