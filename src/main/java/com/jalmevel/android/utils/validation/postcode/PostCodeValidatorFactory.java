/*
 * Picks a PostCodeValidator from a country's id, using the same ids as AddressValidatorFactory;
 * any other id gets DefaultPostCodeValidator, which only needs a non-empty postcode.
 */
package com.jalmevel.android.utils.validation.postcode;

import com.jalmevel.android.objecttypes.Country;

public class PostCodeValidatorFactory {

    private static final int USA = 37;
    private static final int UK = 1;
    private static final int DE = 5;
    private static final int IE = 20;
    private static final int AUS = 51;

    public PostCodeValidator getPostCodeValidator(Country country) {
        // The country must not be null, since its id is read directly; each call returns a new
        // validator.
        switch (country.getId()) {
            case UK:
                return new UKPostCodeValidator();
            case USA:
                return new USPostCodeValidator();
            case DE:
                return new DEPostCodeValidator();
            case AUS:
                return new AUPostCodeValidator();
            case IE:
                return new IEPostCodeValidator();
            default:
                return new DefaultPostCodeValidator();
        }
    }

}
