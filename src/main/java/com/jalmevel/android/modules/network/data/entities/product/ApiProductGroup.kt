/*
 * Holds a product group read from JSON: its handle, its id, two Int time fields and the products
 * it contains.
 */
package com.jalmevel.android.modules.network.data.entities.product

import com.google.gson.annotations.SerializedName

/**
 * Setters are private, so once Gson fills the fields by reflection, other code can only read them;
 * missing Int keys stay 0.
 */
class ApiProductGroup {
    @SerializedName("createdAt") var createdAt: Int = 0
        private set
    @SerializedName("handle") var handle: String? = null
        private set
    @SerializedName("productGroupId") var productGroupId: String? = null
        private set
    @SerializedName("updatedAt") var updatedAt: Int = 0
        private set
    @SerializedName("products") var products: List<ApiProduct>? = null
        private set
}
