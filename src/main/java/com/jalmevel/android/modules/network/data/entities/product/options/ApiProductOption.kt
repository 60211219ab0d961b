/*
 * Gson-mapped product option with handle, id and variants; each field stays null when its JSON key
 * is absent.
 */
package com.jalmevel.android.modules.network.data.entities.product.options

import com.google.gson.annotations.SerializedName

class ApiProductOption {

    @SerializedName("handle")
    var handle: String? = null

    @SerializedName("productOptionId")
    var productOptionId: String? = null

    @SerializedName("variants")
    var variants: List<ApiProductOptionVariant>? = null
}
