/*
 * Bundles what a cancellation benefits screen needs (header drawable, premium components, active
 * membership, credits left) into one Serializable object for passing in arguments.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription

import java.io.Serializable

data class CancellationBenefitsFragmentOptions(
    var headerDrawable: Int,
    var components: List<TnPremiumComponent> = ArrayList(),
    var activeMembership: UserSubscription? = null,
    var creditsLeft: Int = 0
) : Serializable {
}
