/*
 * A predicate that keeps only membership plans that are present, by reporting isPresent on the
 * CustomOptional it is given.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.repositories.CustomOptional

internal object DeterminePaymentUseCaseHandleMembershipCheckout1
    : Function1<CustomOptional<MembershipPlan>, Boolean> {
    override fun invoke(it: CustomOptional<MembershipPlan>): Boolean {
        return it.isPresent()
    }
}
