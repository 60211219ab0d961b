package com.jalmevel.android.network.entities.requests.membership

import com.google.gson.annotations.SerializedName

/**
 * Bodies of the family plan invitations.
 */
class MembershipInvite {

    /**
     * Asks the person with this e-mail to join the member's plan.
     */
    data class SendInvite(
        @SerializedName("name")
        val name: String,
        @SerializedName("email")
        val email: String
    )
}
