package com.jalmevel.android.network.entities.responses.address;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.server_objects.address.Address;

import java.util.ArrayList;

public class AddressesResponse {

    /**
     * A list of addresses from the server
     */
    @SerializedName("addresses")
    private ArrayList<Address> addressList;


    /**
     * @return list of addresses relevant to the user
     */
    public ArrayList<Address> getAddressList(){
        // Returns the parsed list itself, or null when "addresses" is absent, so check before
        // iterating.
        return addressList;
    }
}
