/*
 * Top-level Gson response listing add-on products and product sets; either list may arrive null.
 */
package com.jalmevel.android.network.entities.responses.add_on_products

import com.google.gson.annotations.SerializedName

data class AddOnProductResponse(
    @SerializedName("addonProducts") val addonProducts: List<AddOnProduct>? = ArrayList(),
    @SerializedName("addonProductSets") val addonProductSets: List<AddOnProductSet>? = ArrayList()
)
