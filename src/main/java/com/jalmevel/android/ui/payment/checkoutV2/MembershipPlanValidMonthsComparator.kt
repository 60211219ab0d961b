package com.jalmevel.android.ui.payment.checkoutV2

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

/** Orders [MembershipPlan]s by their number of valid months. */
class MembershipPlanValidMonthsComparator : Comparator<Any?> {
    /**
     * Sorts plans by validMonths, fewest first. A null or any element that is not a MembershipPlan
     * throws on the cast.
     */
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((a as MembershipPlan).validMonths, (b as MembershipPlan).validMonths)
}
