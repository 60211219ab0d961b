/*
 * Gson model of an estimate's billing address: a numeric country id, an optional county or state,
 * and a required postcode.
 */
package com.jalmevel.android.modules.network.data.responses.checkout

import com.google.gson.annotations.SerializedName

data class ApiEstimateBillingAddress (
    @SerializedName("countryId")
    val countryId: Int,
    @SerializedName("countyState")
    val countyState: String?,
    @SerializedName("postCode")
    val postCode: String
)
