/*
 * Gson model of one order's up-sell offer, made up of the order's platform, its external id and
 * its recommended products.
 */
package com.jalmevel.android.modules.database.entities

import com.google.gson.annotations.SerializedName

/**
 * An explicit JSON null still replaces these defaults.
 */
data class UpSellEntity(
        @SerializedName("orderPlatform")
        var orderPlatform: String? = "",
        @SerializedName("externalOrderId")
        var externalOrderId: String ?= "",
        @SerializedName("upSellProducts")
        var products: List<UpSellProductEntity> ?= emptyList()
)
