/*
 * Maps either a single "subscription" object or a "subscriptions" array; each defaults to null, so
 * callers must check both.
 */
package com.jalmevel.android.modules.network.data.responses.membership

import com.google.gson.annotations.SerializedName

data class ApiUserMembershipResponse(
    @SerializedName("subscription") val userSubscription : ApiUserMembership? = null,
    @SerializedName("subscriptions") val userSubscriptions : ArrayList<ApiUserMembership>? = null,
)
