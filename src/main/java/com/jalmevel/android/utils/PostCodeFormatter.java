/*
 * Picks the hint text for a postal-code field from a country id: one string for the UK, one for
 * the USA, and a general one for any other id.
 */
package com.jalmevel.android.utils;

import android.content.Context;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.Country;

public class PostCodeFormatter {

    /**
     * Ids in the app's country numbering, compared against Country.getId.
     */
    private static final int USA = 37;
    private static final int UK = 1;

    private Context context;

    public PostCodeFormatter(Context context) {
        this.context = context;
    }

    public String getPostCodeHintFromCountry(Country country) {
        return getPostCodeHintFromCountry(country.getId());
    }

    public String getPostCodeHintFromCountry(int countryId) {
        switch (countryId) {
            case UK:
                return context.getString(R.string.hint_post_code);
            case USA:
                return context.getString(R.string.hint_zipCode);
            default:
                // Every id other than UK or USA, unknown ones included, gets the general hint.
                return context.getString(R.string.hint_postal_code);
        }
    }
}
