/*
 * Upsell entry with ID, handle and credit cost.
 */
package com.jalmevel.android.network.entities.server_objects.product;

import com.google.gson.annotations.SerializedName;

public class UpsellSO {
    @SerializedName("upsellId")
    String upsellId;

    /**
     * A boxed Integer, so it stays null when the JSON has no "creditCost" key, instead of
     * defaulting to 0.
     */
    @SerializedName("creditCost")
    Integer creditCost;

    @SerializedName("handle")
    String handle;

    public String getUpsellId() {
        return upsellId;
    }

    public Integer getCreditCost() {
        return creditCost;
    }

    public String getHandle() {
        return handle;
    }
}
