/*
 * Turns a saved address into multi-line text and supplies orderings for address lists.
 * getFormattedAddress and getFormattedAddressEntity run the same steps on two address types. They
 * pick a display name from the first and last name, then append each field through addAddressLine,
 * which skips empty optional fields, keeps blank lines for required ones and shortens long values.
 * Every appended line ends in a newline, so any non-empty result ends with one.
 */
package com.jalmevel.android.utils;

import com.jalmevel.android.database.managers.CountryDataManager;
import com.jalmevel.android.modules.database.entities.AddressEntity;
import com.jalmevel.android.ui.address_book.AddressUi;

import java.util.Comparator;

public class AddressFormatter {

    /**
     * Width limit per line; a longer value is cut to 49 characters, because substring stops one
     * index before the limit.
     */
    private static final int ADDRESS_MAX_CHARACTERS_PER_LINE = 50;

    private void addAddressLine(StringBuilder sb, String addressLine, boolean ignoreSizeForEmptyLine) {
        // Empty optional fields add nothing, so they leave no blank line.
        if (StringUtils.isEmpty(addressLine) && !ignoreSizeForEmptyLine) {
            return;
        }

        if (StringUtils.isEmpty(addressLine) && ignoreSizeForEmptyLine) {
            // For required fields, an empty value becomes "" so that a bare newline is still
            // written and later fields keep their line positions.
            addressLine = "";//force \n for empty lines
        }

        if (addressLine.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
            sb.append(addressLine.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE - 1)).append("\n");
        } else {
            sb.append(addressLine).append("\n");
        }
    }

    private void addFullName(StringBuilder sb, String fullName) {
        // Names over 100 characters are first cut to 99. For example, 120 characters become 99,
        // which then split into characters 0 to 48 on one line and characters 50 to 98 on the
        // next.
        if (fullName.length() > ADDRESS_MAX_CHARACTERS_PER_LINE * 2) {
            fullName = fullName.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE * 2 - 1);
        }

        if (fullName.length() > ADDRESS_MAX_CHARACTERS_PER_LINE) {
            sb.append(fullName.substring(0, ADDRESS_MAX_CHARACTERS_PER_LINE - 1)).append("\n")
                .append(fullName.substring(ADDRESS_MAX_CHARACTERS_PER_LINE, fullName.length())).append("\n");
        } else {
            sb.append(fullName).append("\n");
        }
    }

    public Comparator<AddressUi> getAddressComparator(){
        // Home addresses sort first. Addresses of the same kind order by first name, and a missing
        // first name sorts after a present one.
        return (address1, address2) -> {
            if(address1.isHomeAddress() != address2.isHomeAddress())
                return address1.isHomeAddress() ? -1 : 1;

            if(address1.getFirstName()!=null && address2.getFirstName()!=null){
                // String.compareTo is case-sensitive, so for example "Zoe" sorts before "adam".
                return address1.getFirstName().compareTo(address2.getFirstName());
            }else{
                // With exactly one name null, Boolean.compare(false, true) gives -1 for the named
                // address; with both null it gives 0, so the two tie.
                return Boolean.compare(address1.getFirstName()==null, address2.getFirstName()==null);
            }
        };
    }

    /**
     * Same ordering as getAddressComparator, applied to AddressEntity.
     */
    public Comparator<AddressEntity> getAddressEntityComparator(){
        return (address1, address2) -> {
            if(address1.isHomeAddress() != address2.isHomeAddress())
                return address1.isHomeAddress() ? -1 : 1;

            if(address1.getFirstName()!=null && address2.getFirstName()!=null){
                return address1.getFirstName().compareTo(address2.getFirstName());
            }else{
                return Boolean.compare(address1.getFirstName()==null, address2.getFirstName()==null);
            }
        };
    }

    public String getFormattedAddress(AddressUi address) {
        if (address == null) return "";

        StringBuilder sb = new StringBuilder();

        boolean first = StringUtils.isEmpty(address.getFirstName());
        boolean last = StringUtils.isEmpty(address.getLastName());
        String name;

        // Only a last name gives the last name; only a first name gives the first; neither gives
        // ""; both are joined with a space. For example, "Ann" with an empty last name gives
        // "Ann".
        if (first || last) {
            if (first && !last) {
                name = address.getLastName();
            } else {
                name = first ? "" : address.getFirstName();
            }
        } else {
            name = address.getFirstName() + " " + address.getLastName();
        }

        // Names under 50 characters go on one line through addFullName. At 50 or more, the first
        // and last names go on separate lines, each cut to 49 characters if it is longer than 50.
        if(name.length() < ADDRESS_MAX_CHARACTERS_PER_LINE) {
            addFullName(sb, name);
        } else {
            addAddressLine(sb, address.getFirstName(), false);
            addAddressLine(sb, address.getLastName(), false);
        }

        addAddressLine(sb, address.getLine1(), true);
        addAddressLine(sb, address.getLine2(), false);
        addAddressLine(sb, address.getTown(), true);
        addAddressLine(sb, address.getCountyState(), false);
        addAddressLine(sb, address.getPostCode(), false);
        addAddressLine(sb, CountryDataManager.getCountryName(address.getCountryId()), false);

        return sb.toString();
    }

    /**
     * Same steps as getFormattedAddress, reading the state and postcode from the entity's own
     * getters.
     */
    public String getFormattedAddressEntity(AddressEntity address) {
        if (address == null) return "";

        StringBuilder sb = new StringBuilder();

        boolean first = StringUtils.isEmpty(address.getFirstName());
        boolean last = StringUtils.isEmpty(address.getLastName());
        String name;
        if (first || last) {
            if (first && !last) {
                name = address.getLastName();
            } else {
                name = first ? "" : address.getFirstName();
            }
        } else {
            name = address.getFirstName() + " " + address.getLastName();
        }

        if(name.length() < ADDRESS_MAX_CHARACTERS_PER_LINE) {
            addFullName(sb, name);
        } else {
            addAddressLine(sb, address.getFirstName(), false);
            addAddressLine(sb, address.getLastName(), false);
        }

        addAddressLine(sb, address.getLine1(), true);
        addAddressLine(sb, address.getLine2(), false);
        addAddressLine(sb, address.getTown(), true);
        addAddressLine(sb, address.getState(), false);
        addAddressLine(sb, address.getPostcode(), false);
        addAddressLine(sb, CountryDataManager.getCountryName(address.getCountryId()), false);

        return sb.toString();
    }
}
