/*
 * Holds three nullable upsell flags, each read from the JSON key of the same name.
 */
package com.jalmevel.android.modules.network.data.responses.app_settings

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to false, which a missing key leaves in place.
 */
data class PremiumUpsellSettings(
    @SerializedName("showPremiumViewAtCheckout")
    var showPremiumViewAtCheckout: Boolean? = false,
    @SerializedName("showPremiumCellAtCreditPacksScreen")
    var showPremiumCellAtCreditPacksScreen: Boolean? = false,
    @SerializedName("showPremiumCellAtCreditPacksUpsellScreen")
    var showPremiumCellAtCreditPacksUpsellScreen: Boolean? = false
)
