/*
 * Provides one shared event bus for address events, built on RxV2Bus, together with the integer
 * codes that AddressEvent carries in its event field.
 */
package com.jalmevel.android.ui.address_book;

import com.jalmevel.android.ui.base.RxV2Bus;

public class AddressBus extends RxV2Bus<AddressEvent> {

    /**
     * Codes run from 0 to 13 with no gaps; a new code needs an unused value, because AddressEvent
     * stores only the number and two codes sharing a value could not be told apart.
     */
    public static final int ADDRESS_UPDATE = 0;
    public static final int LOOKUP_SELECTED = 1;
    public static final int ADD_ADDRESS_DONE = 2;
    public static final int EDIT_ADDRESS = 3;
    public static final int ADD_HOME_ADDRESS = 4;
    public static final int EDIT_HOME_ADDRESS = 5;
    public static final int DELETE_ADDRESS_DONE = 6;
    public static final int POSTCODE_INVALID = 7;
    public static final int SHOW_ADDRESS_SEARCH = 8;
    public static final int SHOW_POSTCODE_SEARCH = 9;
    public static final int SET_COUNTRY_SPINNER = 10;

    public static final int ADD_ADDRESS_MANUALLY = 11;
    public static final int FIRSTNAME_CHANGED = 12;
    public static final int NICKNAME_CHANGED = 13;

    private static AddressBus instance;

    /**
     * Creates the bus on the first call and returns that same object afterwards, so senders and
     * listeners meet on one instance.
     */
    public static AddressBus get() {
        if (instance == null) {
            instance = new AddressBus();
        }
        return instance;
    }

}
