/*
 * Wraps the user account Gson reads from the "account" key; null when that key is absent.
 */
package com.jalmevel.android.modules.network.data.responses.user

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.user.ApiUserAccount

data class AccountInfoResponse(

        @SerializedName("account") val userAccount: ApiUserAccount? = null

)
