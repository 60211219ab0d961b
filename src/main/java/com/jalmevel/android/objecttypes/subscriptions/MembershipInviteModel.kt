/*
 * Holds a membership invite, with an optional payload whose fields Gson maps from JSON.
 */
package com.jalmevel.android.objecttypes.subscriptions

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

/**
 * Only plan is var, so it can be set after construction; plan and payload default to null.
 */
data class MembershipInviteModel(
    val uuid: String,
    val status: String,
    val planId: String,
    var plan: MembershipPlan? = null,
    val payload: Payload? = null
) {

    /**
     * SerializedName fixes the JSON keys Gson reads, and either field stays null when its key is
     * missing.
     */
    data class Payload(
        @SerializedName("sharedSubscription") val sharedSubscription: UserSubscription.SharedSubscriptions? = null,
        @SerializedName("masterUser") val masterUser: UserSubscription.MasterUser? = null
    )
}
