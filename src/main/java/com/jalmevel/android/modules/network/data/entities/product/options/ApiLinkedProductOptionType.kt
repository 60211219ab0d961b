/*
 * Holds a Gson-mapped link to a product option id, with the JSON "required" flag read into
 * isRequired.
 */
package com.jalmevel.android.modules.network.data.entities.product.options

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiLinkedProductOptionType(
    @SerializedName("productOptionId")
    var productOptionId: String,

    @SerializedName("required")
    var isRequired: Boolean
) : Serializable
