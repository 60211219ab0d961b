/*
 * Carries the shared subscription, master user and master subscription for an invite. Each one is
 * nullable and defaults to null.
 */
package com.jalmevel.android.network.entities.responses.invites

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

/**
 * The JSON keys match the property names, so renaming a property leaves its key unchanged.
 */
data class InviteResponse(
        @SerializedName("sharedSubscription") val sharedSubscription: UserSubscription.SharedSubscriptions? = null,
        @SerializedName("masterUser") val masterUser: UserSubscription.MasterUser? = null,
        @SerializedName("masterSubscription") val masterSubscription: UserSubscription? = null
)
