/*
 * Request body for a postcode lookup, which Gson writes with the keys "postcode", "country_id" and
 * "type".
 */
package com.jalmevel.android.objecttypes.address;

import com.google.gson.annotations.SerializedName;

public class PostCodeLookup {
    @SerializedName("postcode")
    private String postCode;

    @SerializedName("country_id")
    private int countryId;

    /**
     * Preset to "lookup" and never changed by any method, so each object built by the constructor
     * sends this type.
     */
    @SerializedName("type")
    private String type = "lookup";

    public PostCodeLookup(String postCode, int countryId) {
        this.postCode = postCode;
        this.countryId = countryId;
    }

    public String getPostCode() {
        return postCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getType() {
        return type;
    }
}
