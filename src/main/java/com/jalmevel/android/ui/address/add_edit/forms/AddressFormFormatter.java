/*
 * Supplies country-specific layout choices and text for the address form. A static factory picks a
 * subclass from a country id. The base class decides which inputs are shown, and each subclass
 * returns the state hint, postcode hint, lookup button label and missing-postcode error from
 * string resources, using the stored context.
 */
package com.jalmevel.android.ui.address.add_edit.forms;

import android.content.Context;
import android.support.annotation.NonNull;

public abstract class AddressFormFormatter {

    protected Context context;

    AddressFormFormatter(Context context) {
        this.context = context;
    }

    public boolean isFirstNameVisible() {
        return true;
    }

    public boolean isLastNameVisible() {
        return true;
    }

    public boolean isNicknameVisible() {
        return true;
    }

    public boolean isLine1Visible() {
        return true;
    }

    public boolean isLine2Visible() {
        return true;
    }

    public boolean isLine3Visible() {
        return true;
    }

    public boolean isTownVisible() {
        return true;
    }

    public boolean isStateVisible() {
        return true;
    }

    /**
     * The country picker is the only input hidden by default.
     */
    public boolean isCountryVisible() {
        return false;
    }

    public boolean isPostcodeVisible() {
        return true;
    }

    @NonNull
    public static AddressFormFormatter get(Context context, int countryId) {
        AddressFormFormatter formatter;
        switch (countryId) {
            case 1:
                formatter = new AddressFormFormatterUK(context);
                break;
            case 5:
                formatter = new AddressFormFormatterDE(context);
                break;
            case 37:
                formatter = new AddressFormFormatterUS(context);
                break;
            case 51:
                formatter = new AddressFormFormatterAU(context);
                break;
            default:
                formatter = new AddressFormFormatterDefault(context);
        }
        return formatter;
    }

    public abstract String getStateHint();

    public abstract String getPostcodeHint();

    public abstract String getLookupButtonText();

    public abstract String getErrorText();
}
