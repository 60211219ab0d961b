/*
 * Carries the Serializable settings for a cancellation offers screen: the header resource, two
 * candidate plans, the active membership, a family-plan flag and b2bPromotion.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.R
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.promotions.Promotion

import java.io.Serializable

data class CancellationOffersFragmentOptions(
    var headerDrawable: Int = R.color.white,
    var highestPriorityPlan: MembershipPlan? = null,
    var alternativePeriodPlan: MembershipPlan? = null,
    var activeMembership: UserSubscription? = null,
    var onFamilyPlan: Boolean = false,
    val b2bPromotion: Promotion?
) : Serializable {
}
