package com.jalmevel.android.utils.validation;

class IEAddressValidator extends GenericAddressValidator {

    @Override
    public boolean isRequired(final AddressValidator.Field field) {
        // Same required fields and optional postcode as GenericAddressValidator.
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
