package com.jalmevel.android.utils.validation;

import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.TNAddress;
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

    // The older address screens (ui/fragments/addresses) edit a TNAddress directly.

    /** The address's text for the field; null for a null address or a field a TNAddress has not. */
    public static String getAddressField(final TNAddress address, final Field field) {
        if (address == null || field == null) {
            return null;
        }
        switch (field) {
            case FirstName:
                return address.getFirstName();
            case LastName:
                return address.getLastName();
            case Line1:
                return address.getLine1();
            case Line2:
                return address.getLine2();
            case Town:
                return address.getTown();
            case CountyOrState:
                return address.getState();
            case PostcodeOrZip:
                return address.getPostcode();
            default:
                return null;
        }
    }

    public static void setAddressField(final TNAddress address, final Field field, final String value) {
        if (address == null || field == null) {
            return;
        }
        switch (field) {
            case FirstName:
                address.setFirstName(value);
                break;
            case LastName:
                address.setLastName(value);
                break;
            case Line1:
                address.setLine1(value);
                break;
            case Line2:
                address.setLine2(value);
                break;
            case Town:
                address.setTown(value);
                break;
            case CountyOrState:
                address.setState(value);
                break;
            case PostcodeOrZip:
                address.setPostcode(value);
                break;
            default:
                break;
        }
    }

    /** The older address screens' Address, checked as its AddressUi. */
    public boolean isPostCodeValid(final Address address) {
        return isPostCodeValid(address != null ? AddressUi.Companion.fromAddress(address) : null);
    }

    /** The older address screens' Address, checked as its AddressUi. */
    public List<Field> isValid(final Address address) {
        return isValid(address != null ? AddressUi.Companion.fromAddress(address) : null);
    }

    /** Set on a home or billing address form, whose first and last names are both required. */
    private boolean homeOrBillingAddress = false;

    public void setHomeOrBillingAddress() {
        homeOrBillingAddress = true;
    }

    /**
     * The required fields of the address that have no text, in Field order (a home or billing
     * address also needs both names). An empty list means the address passes.
     */
    public ArrayList<Field> getInvalidFields(final TNAddress address) {
        ArrayList<Field> list = new ArrayList<>();
        for (Field field : Field.values()) {
            boolean required = isRequired(field)
                    || (homeOrBillingAddress && (field == Field.FirstName || field == Field.LastName));
            if (required && StringUtils.isEmpty(getAddressField(address, field))) {
                list.add(field);
            }
        }
        return list;
    }

    /** Checks the address's postcode as isPostCodeValid(String) does. */
    public boolean isPostCodeValid(final TNAddress address) {
        return isPostCodeValid(address != null ? address.getPostcode() : null);
    }

    /** True when every required field of the address has text. */
    public boolean isValid(final TNAddress address) {
        for (Field field : Field.values()) {
            if (isRequired(field) && StringUtils.isEmpty(getAddressField(address, field))) {
                return false;
            }
        }
        return true;
    }

    /** Every field shows, as in the current address form (AddressFormFormatter). */
    public boolean isVisible(final Field field) {
        return true;
    }

    /** The hint string of the field's edit box; 0 for a field with none. */
    public int getHintRes(final Field field) {
        switch (field) {
            case FirstName:
                return R.string.hint_first_name;
            case LastName:
                return R.string.hint_last_name;
            case Line1:
                return R.string.hint_line1;
            case Line2:
                return R.string.hint_line2;
            case Town:
                return R.string.hint_town;
            case CountyOrState:
                return getStateHintRes();
            case PostcodeOrZip:
                return getPostcodeHintRes();
            default:
                return 0;
        }
    }

    protected int getStateHintRes() {
        return R.string.hint_state_region;
    }

    protected int getPostcodeHintRes() {
        return R.string.hint_postal_zip;
    }

    /** Whether a postcode lookup fills the address (only UK postcodes are looked up). */
    public boolean hasPostcodeLookup() {
        return false;
    }

    /** The fields a postcode lookup fills in. */
    public Field[] getPostcodeLookupFields() {
        return new Field[] {Field.Line1, Field.Line2, Field.Town, Field.CountyOrState};
    }

}
