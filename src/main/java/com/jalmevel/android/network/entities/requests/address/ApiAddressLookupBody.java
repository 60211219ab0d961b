/*
 * Request body for an address lookup, sent as JSON with the area code under postCode and the
 * country id under countryId.
 */
package com.jalmevel.android.network.entities.requests.address;

import com.google.gson.annotations.SerializedName;

public class ApiAddressLookupBody {

    @SerializedName("postCode") String areaCode;
    @SerializedName("countryId") Integer countryId;

    public ApiAddressLookupBody(String areaCode, Integer countryId) {
        this.areaCode = areaCode;
        this.countryId = countryId;
    }

    
}
