/*
 * Writes a loaded component list onto the plan given at construction and yields Unit, so
 * PlanComponentsLoader's chain ends in a mutation, not a value.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall

import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.TnPremiumComponent
import io.reactivex.functions.Function

internal class ComponentsAssigner(private val plan: MembershipPlan) : Function<List<TnPremiumComponent>, Unit> {
    override fun apply(componentSet: List<TnPremiumComponent>) {
        plan.componentsObjects = componentSet
    }
}
