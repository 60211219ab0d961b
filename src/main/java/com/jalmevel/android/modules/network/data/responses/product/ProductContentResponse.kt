/*
 * Carries several independent content sections of one product response, each read from the JSON
 * key of the same name. Every section is nullable and defaults to null, so a missing key means the
 * section is absent, not empty.
 */
package com.jalmevel.android.modules.network.data.responses.product

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.product.ApiProductGroup
import com.jalmevel.android.modules.network.data.entities.product.content.ApiSpecialPlaces
import com.jalmevel.android.modules.network.data.entities.product.content.ApiStampContent
import com.jalmevel.android.modules.network.data.entities.product.options.ApiProductOption
import com.jalmevel.android.modules.network.data.responses.shipment.ApiShipmentMethod

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which lets Gson build the object and keep those null defaults for absent keys.
 */
class ProductContentResponse(
        @SerializedName("productGroups")
        val productGroups: List<ApiProductGroup>? = null,
        @SerializedName("stamps")
        val stamps: ApiStampContent? = null,
        @SerializedName("specialPlaces")
        val specialPlaces: ApiSpecialPlaces? = null,
        @SerializedName("productOptions")
        val productOptions: List<ApiProductOption>? = null,
        @SerializedName("shipmentMethods")
        val shipmentMethods: List<ApiShipmentMethod>? = null)
