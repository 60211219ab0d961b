package com.jalmevel.android.utils.validation;

class HKAddressValidator extends GenericAddressValidator {

    @Override
    public boolean isRequired(final Field field) {
        // Same required set as GenericAddressValidator, declared again here.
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
