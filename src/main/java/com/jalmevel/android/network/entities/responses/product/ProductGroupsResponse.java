/*
 * Parses the reply's "productGroups" array into product groups.
 */
package com.jalmevel.android.network.entities.responses.product;

import com.google.gson.annotations.SerializedName;
import com.jalmevel.android.network.entities.server_objects.product.ApiProductGroup;

import java.util.ArrayList;

public class ProductGroupsResponse {

    /**
     * An array of different product groups.
     */
    @SerializedName("productGroups")
    ArrayList<ApiProductGroup> productGroups;

    /**
     * Returns the parsed list directly, or null when the reply had no "productGroups" key.
     */
    public ArrayList<ApiProductGroup> getProductGroups() {
        return productGroups;
    }

}
