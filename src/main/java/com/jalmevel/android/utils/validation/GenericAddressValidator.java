/*
 * Requires only first name, first address line and town, and never requires a postcode; any other
 * field falls out of the switch as not required.
 */
package com.jalmevel.android.utils.validation;

public class GenericAddressValidator extends AddressValidator {

    @Override
    public boolean isRequired(Field field) {
        switch (field) {
            case FirstName:
            case Line1:
            case Town:
                return true;
        }
        return false;
    }

    @Override
    public boolean isPostCodeRequired() {
        return false;
    }
}
