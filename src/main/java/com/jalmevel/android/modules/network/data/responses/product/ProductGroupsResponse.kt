/*
 * Wraps the "productGroups" array in a mutable, reassignable list that is null when the key is
 * missing.
 */
package com.jalmevel.android.modules.network.data.responses.product

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.product.ApiProductGroup

class ProductGroupsResponse(
        @SerializedName("productGroups")
        var productGroups: ArrayList<ApiProductGroup>? = null)
