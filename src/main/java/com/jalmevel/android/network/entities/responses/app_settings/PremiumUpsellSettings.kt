package com.jalmevel.android.network.entities.responses.app_settings

import com.google.gson.annotations.SerializedName

/**
 * Mapping of PremiumUpsellSettings object from app-settings API
 */
data class PremiumUpsellSettings(
        @SerializedName("showPremiumViewAtCheckout") var showPremiumViewAtCheckout: Boolean? = false,
        @SerializedName("showPremiumCellAtCreditPacksScreen") var showPremiumCellAtCreditPacksScreen: Boolean? = false,
        @SerializedName("showPremiumCellAtCreditPacksUpsellScreen") var showPremiumCellAtCreditPacksUpsellScreen: Boolean? = false
)
