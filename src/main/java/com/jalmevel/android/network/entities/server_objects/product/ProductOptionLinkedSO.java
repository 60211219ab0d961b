/*
 * Links a product option ID to a required flag, both read from JSON keys of the same names.
 */
package com.jalmevel.android.network.entities.server_objects.product;

import com.google.gson.annotations.SerializedName;

public class ProductOptionLinkedSO {
    @SerializedName("productOptionId")
    String productOptionId;

    @SerializedName("required")
    Boolean required;

    public String getProductOptionId() {
        return productOptionId;
    }

    /**
     * Returns a boxed Boolean, which is null when "required" was absent; unboxing it would then
     * throw.
     */
    public Boolean isRequired() {
        return required;
    }

}
