/*
 * Pairs a user and account read by Gson from "user" and "account"; each stays null when its key is
 * missing.
 */
package com.jalmevel.android.modules.network.data.responses.user

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.user.ApiUser
import com.jalmevel.android.modules.network.data.entities.user.ApiUserAccount

class UserResponse(
        @SerializedName("user") val user: ApiUser? = null,
        @SerializedName("account") val account: ApiUserAccount? = null
)
