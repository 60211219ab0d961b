/*
 * Wraps the selected country as passed in, with no copy or null check.
 */
package com.jalmevel.android.events.signup;

import com.jalmevel.android.objecttypes.Country;

public class CountrySelectedEvent {
    private Country country;
    public CountrySelectedEvent(Country country){
        this.country = country;
    }

    public Country getCountry(){
        return country;
    }
}
