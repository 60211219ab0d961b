/*
 * Stores the collected component list on the plan it was built with, changing that plan in place;
 * the Single then emits Unit.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent

internal class ComponentsAssigner(private val plan: MembershipPlan) : (List<TnPremiumComponent>) -> Unit {

    override fun invoke(it: List<TnPremiumComponent>) {
        plan.componentsObjects = it
    }

}
