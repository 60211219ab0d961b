/*
 * Wraps the account object of a response; userAccount is null when the key is missing.
 */
package com.jalmevel.android.network.entities.responses.user

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.user.ApiUserAccount

data class AccountInfoResponse(
        @SerializedName("account")
        val userAccount: ApiUserAccount? = null
)
