/*
 * Envelope holding the membership plans under the plans key; the list is null, not empty, when the
 * key is absent.
 */
package com.jalmevel.android.modules.network.data.responses.membership

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

data class ApiMembershipPlansResponse(
        @SerializedName("plans") val plans: ArrayList<MembershipPlan>? = null
)
