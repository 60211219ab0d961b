/*
 * Maps one product option variant from JSON via Gson, pairing its id, handle and costs with a
 * nested payload.
 */
package com.jalmevel.android.modules.network.data.entities.product.options

import com.google.gson.annotations.SerializedName

/**
 * Only payload is mutable, so the payload can be swapped or translated after parsing while the
 * other fields stay fixed.
 */
class ApiProductOptionVariant(

    @SerializedName("productOptionVariantId")
    val productOptionVariantId: String? = null,

    @SerializedName("handle")
    val handle: String? = null,

    @SerializedName("creditCost")
    val creditCost: Int? = null,

    @SerializedName("monetaryCost")
    val monetaryCost: Int? = null,

    @SerializedName("payload")
    var payload: ApiProductOptionPayload? = null,

    @SerializedName("active")
    val isActive: Boolean? = false

)
