/*
 * Provides one shared address event bus. get creates it on the first call and returns that same
 * instance afterwards.
 */
package com.jalmevel.android.ui.address;

import com.jalmevel.android.ui.base.RxBus;

public class AddressBus extends RxBus<AddressEvent> {

    /**
     * These are the event codes carried by AddressEvent.getEvent().
     */
    public static final int ADDRESS_UPDATE = 0;
    public static final int LOOKUP_SELECTED = 1;
    public static final int ADD_ADDRESS_DONE = 2;
    public static final int EDIT_ADDRESS = 3;

    private static AddressBus instance;

    public static AddressBus get() {
        if(instance == null) {
            instance = new AddressBus();
        }
        return instance;
    }
}
