/*
 * Wraps the parsed "subscriptions" array; the list stays null when the server omits that key.
 */
package com.jalmevel.android.modules.network.data.responses.membership

import com.google.gson.annotations.SerializedName

data class ApiUserMembershipBasicResponse(
    @SerializedName("subscriptions") val userSubscriptions : List<ApiUserMembershipBasic>? = null,
)
