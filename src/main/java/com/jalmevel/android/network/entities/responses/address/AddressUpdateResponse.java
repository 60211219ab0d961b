/*
 * Wraps the "events" array of address update events; the list is null when the key is absent.
 */
package com.jalmevel.android.network.entities.responses.address;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressUpdateResponse {

    @SerializedName("events")
    private List<AddressUpdateEvent> events;

    public List<AddressUpdateEvent> getEvents() {
        return events;
    }

}
