/*
 * Holds one address change event parsed by Gson: the changed address, an event name, the address's
 * server id under the "addressId" key and the event time.
 */
package com.jalmevel.android.network.entities.responses.address;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.modules.network.data.entities.address.ApiAddress;

public class AddressUpdateEvent {

    @SerializedName("address")
    private ApiAddress address;

    @SerializedName("event")
    private String event;

    @SerializedName("addressId")
    private String serverUuid;

    /**
     * A missing "eventTime" key leaves this at 0.
     */
    @SerializedName("eventTime")
    private long timestamp;

    public ApiAddress getAddress() {
        return address;
    }

    public String getEvent() {
        return event;
    }

    public String getServerUuid() {
        return serverUuid;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
