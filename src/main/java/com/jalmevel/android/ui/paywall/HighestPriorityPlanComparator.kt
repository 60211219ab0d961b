/*
 * Orders pairs by the priority carried in their second element, with lower priority values first.
 */
package com.jalmevel.android.ui.paywall

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

class HighestPriorityPlanComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        // A null cost, payload or priority counts as 10, so a pair with priority 3 sorts before
        // one with none. Any item that is not a Pair throws here.
        val aPriority = ((a as Pair<*, *>).second as MembershipPlan.ChangePlanCosts?)?.payload?.priority ?: 10
        val bPriority = ((b as Pair<*, *>).second as MembershipPlan.ChangePlanCosts?)?.payload?.priority ?: 10
        return compareValues(aPriority, bPriority)
    }
}
