package com.jalmevel.android.network.entities.responses.app_settings

import com.google.gson.annotations.SerializedName

/**
 * Mapping of MembershipSettings object from app-settings API
 */
data class MembershipSettings(
        @SerializedName("enableManageMemOnWebDialog") var enableMMMonWebDialog: Boolean? = true
)
