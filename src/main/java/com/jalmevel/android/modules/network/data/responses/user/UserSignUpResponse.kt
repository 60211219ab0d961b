/*
 * Holds a token string and a user that Gson reads from JSON; each stays null when absent.
 */
package com.jalmevel.android.modules.network.data.responses.user

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.user.ApiUser

class UserSignUpResponse {

    val test = "dfbdf"

    @SerializedName("token")
    var token: String? = null
    @SerializedName("user")
    var user: ApiUser? = null
}
