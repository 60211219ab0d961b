/*
 * Gson request body with a required country id and an optional county-or-state and post code.
 */
package com.jalmevel.android.modules.network.data.requests.tax

import com.google.gson.annotations.SerializedName

/**
 * Only countyState is a var, so it alone can be changed after construction.
 */
data class ApiSalesTaxRatesRequest(
    @SerializedName("countryId") val countryId: Int,
    @SerializedName("countyState") var countyState: String? = null,
    @SerializedName("postCode") val postCode: String? = null
)
