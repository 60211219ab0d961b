/*
 * Holds sales tax rates that Gson reads from JSON by the named keys, each as a nullable Float that
 * stays null when its key is missing.
 */
package com.jalmevel.android.modules.network.data.responses.tax

import com.google.gson.annotations.SerializedName

class SalesTaxRates(
        @SerializedName("totalRate") val totalRate: Float? = null,
        @SerializedName("combinedRate") val combinedRate: Float? = null,
        @SerializedName("stateRate") val stateRate: Float? = null,
        @SerializedName("countryRate") val countryRate: Float? = null,
        @SerializedName("cityRate") val cityRate: Float? = null,
        @SerializedName("specialRate") val specialRate: Float? = null

)
