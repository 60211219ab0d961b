/*
 * Holds one flag read from the JSON key enableManageMemOnWebDialog, defaulting to true.
 */
package com.jalmevel.android.modules.network.data.responses.app_settings

import com.google.gson.annotations.SerializedName

data class MembershipSettings(
    @SerializedName("enableManageMemOnWebDialog")
    var enableMMMonWebDialog: Boolean? = true
)
