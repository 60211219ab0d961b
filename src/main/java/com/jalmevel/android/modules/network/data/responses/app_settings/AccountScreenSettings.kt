/*
 * Account screen settings read by Gson; a missing showConnectedAccounts key leaves it false, but
 * an explicit JSON null sets it to null.
 */
package com.jalmevel.android.modules.network.data.responses.app_settings

import com.google.gson.annotations.SerializedName

data class AccountScreenSettings(

    @SerializedName("showConnectedAccounts")
    var showConnectedAccounts: Boolean? = false
)
