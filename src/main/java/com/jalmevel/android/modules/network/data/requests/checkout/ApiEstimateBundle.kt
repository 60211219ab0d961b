/*
 * Carries one bundle offer, keyed by its required bundleId, with its credits, price and tax as
 * Ints that default to 0.
 */
package com.jalmevel.android.modules.network.data.requests.checkout

import com.google.gson.annotations.SerializedName

data class ApiEstimateBundle(

        @SerializedName("bundleId")
        val bundleId: String,
        @SerializedName("offeredCredits")
        val offeredCredits: Int = 0,
        @SerializedName("bundlePrice")
        val bundlePrice: Int = 0,
        @SerializedName("bundleTax")
        val bundleTax: Int = 0
)
