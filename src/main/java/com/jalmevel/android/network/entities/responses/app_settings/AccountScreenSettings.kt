/*
 * Gson model for the account screen flag; a missing key leaves it false.
 */
package com.jalmevel.android.network.entities.responses.app_settings

import com.google.gson.annotations.SerializedName

data class AccountScreenSettings(
    @SerializedName(value = "showConnectedAccounts") var showConnectedAccounts: Boolean? = false
)
