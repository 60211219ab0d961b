/*
 * Sorts membership plans in ascending order of validMonths.
 */
package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import java.util.Comparator

// Compares plans based on the months.
class InitializeRecyclerViewWithPlansComparator<T> : Comparator<MembershipPlan> {
    /**
     * compareValues gives a negative result when plan1 has fewer months, so a 3-month plan sorts
     * before a 12-month plan.
     */
    override fun compare(plan1: MembershipPlan, plan2: MembershipPlan): Int = compareValues(plan1.validMonths, plan2.validMonths)
}
