/*
 * Maps a country id to the AddressValidator subclass holding that country's required fields,
 * postcode check and hints. Any id not listed, including 0, gets GenericAddressValidator. The
 * Country and TNCountry overloads read the id and pass 0 for a null country, so a missing country
 * falls to the generic rules.
 */
package com.jalmevel.android.utils.validation;

import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.objecttypes.TNCountry;

public class AddressValidatorFactory {

    public static final int US_COUNTRY_ID = 37;
    public static final int UK_COUNTRY_ID = 1;
    public static final int IE_COUNTRY_ID = 20;
    public static final int GER_COUNTRY_ID = 5;
    public static final int AU_COUNTRY_ID = 51;
    public static final int HK_COUNTRY_ID = 123;

    /**
     * Each call builds a new validator, so state set on one, such as the home-or-billing flag,
     * never carries to the next.
     */
    public static AddressValidator validator(final int countryId) {
        switch (countryId) {
            case US_COUNTRY_ID:
                return new USAddressValidator();
            case UK_COUNTRY_ID:
                return new UKAddressValidator();
            case IE_COUNTRY_ID:
                return new IEAddressValidator();
            case GER_COUNTRY_ID:
                return new GERAddressValidator();
            case AU_COUNTRY_ID:
                return new AUAddressValidator();
            case HK_COUNTRY_ID:
                return new HKAddressValidator();
            default:
                return new GenericAddressValidator();
        }
    }

    /** The validator of the country's id; a null country gets GenericAddressValidator. */
    public static AddressValidator validator(final Country country) {
        return validator(country != null ? country.getId() : 0);
    }

    /** The validator of the country's id; a null country gets GenericAddressValidator. */
    public static AddressValidator validator(final TNCountry country) {
        return validator(country != null ? country.getCountryID() : 0);
    }

}
