package com.jalmevel.android.utils.validation;

import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-country address rules. Subclasses choose the required fields and may override the postcode
 * check.
 */
public abstract class AddressValidator {

    /**
     * isValid reports missing fields in this declaration order, so reordering these changes its
     * output order.
     */
    public enum Field {
        FirstName,
        LastName,
        Nickname,
        Line1,
        Line2,
        Town,
        CountyOrState,
        PostcodeOrZip,
        HowDidYouHear
    }

    public abstract boolean isRequired(final Field field);

    public abstract boolean isPostCodeRequired();

    //Usually won't be overwritten
    public boolean isPostCodeValid(final String postcode) {
       return isPostCodeValid(AddressUi.Companion.dummyAddress(postcode));
    }

    //Optional, override this method to validate the postcode
    public boolean isPostCodeValid(final AddressUi address){
        // The default accepts every address, null included. GERAddressValidator and
        // USAddressValidator override this with a format check.
        return true;
    }

    /**
     * Returns the required fields that StringUtils.isEmpty reports as empty. An empty list means
     * the address passes.
     */
    public List<Field> isValid(final AddressUi addressUi) {
        List<Field> list = new ArrayList<>();

        for (Field field : Field.values()) {
            if (isRequired(field) && StringUtils.isEmpty(getAddressField(addressUi, field))) {
                list.add(field);
            }
        }

        return list;
    }

    public final String getAddressField(final AddressUi address, final Field field) {
        // A null address or field returns null instead of throwing.
        if (address == null || field == null) {
            return null;
        }

        switch (field) {
            case FirstName:
                return address.getFirstName();
            case LastName:
                return address.getLastName();
            case Nickname:
                return address.getNickname();
            case Line1:
                return address.getLine1();
            case Line2:
                return address.getLine2();
            case Town:
                return address.getTown();
            case CountyOrState:
                return address.getCountyState();
            case PostcodeOrZip:
                return address.getPostCode();
        }

        // Reached only by a constant with no case above. Java still needs a return here.
        return null;
    }

}
