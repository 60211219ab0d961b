/*
 * Carries one address-bus event: an event code plus at most one payload (an address, country, text
 * or screen value), chosen by which constructor is used, with the other fields left null or 0.
 */
package com.jalmevel.android.ui.address_book;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.Country;

public class AddressEvent {

    /**
     * These screen values share their int with an unset screen, so SCREEN_HOME (0) cannot be told
     * apart from no screen; for example, new AddressEvent(AddressBus.EDIT_ADDRESS, address)
     * reports getScreen() as 0.
     */
    public static final int SCREEN_HOME = 0;
    public static final int SCREEN_WORLD = 1;
    public static final int SCREEN_LOOKUP = 2;

    private int event;
    private Address address;
    private Country country;
    private String text;
    private int screen;

    public Address getAddress() {
        return address;
    }

    public Country getCountry() {
        return country;
    }

    public int getEvent() {
        return event;
    }

    public int getScreen() {
        return screen;
    }

    public String getText() {
        return text;
    }

    public AddressEvent(int event) {
        this.event = event;
    }

    public AddressEvent(int event, Address address){
        this.event = event;
        this.address = address;
    }

    public AddressEvent(int event, int screen){
        this.event = event;
        this.screen = screen;
    }

    public AddressEvent(int event, Country country){
        this.event = event;
        this.country = country;
    }

    public AddressEvent(int event, String text){
        this.event = event;
        this.text = text;
    }


}
