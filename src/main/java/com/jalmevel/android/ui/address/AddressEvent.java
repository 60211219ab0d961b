/*
 * Carries an AddressBus event code together with an optional address or screen number. Each
 * constructor sets only its own fields and leaves the others at their defaults.
 */
package com.jalmevel.android.ui.address;

import com.jalmevel.android.network.entities.server_objects.address.Address;

public class AddressEvent {
    public static final int SCREEN_HOME = 0;
    public static final int SCREEN_WORLD = 1;
    public static final int SCREEN_LOOKUP = 2;

    private int event;
    private Address address;
    /**
     * When no screen is given it stays 0, which reads the same as SCREEN_HOME.
     */
    private int screen;

    public AddressEvent(int event) {
        this.event = event;
    }

    public AddressEvent(int event, Address address) {
        this.event = event;
        this.address = address;
    }

    public AddressEvent(int event, int screen) {
        this.event = event;
        this.screen = screen;
    }

    public int getEvent() {
        return event;
    }

    public Address getAddress() {
        return address;
    }

    public int getScreen() {
        return screen;
    }
}
