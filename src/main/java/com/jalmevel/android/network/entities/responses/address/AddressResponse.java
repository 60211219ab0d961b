/*
 * Gson maps the reply's "address" key onto a single Address, which callers read through the
 * getter.
 */
package com.jalmevel.android.network.entities.responses.address;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.server_objects.address.Address;

public class AddressResponse {

    /**
     * Address response expected from the server.
     */
    @SerializedName("address")
    Address address;

    public Address getAddress() {
        return address;
    }
}
