/*
 * Unwraps a CustomOptional to its membership plan through get(), so it needs a present value, such
 * as one that passed an isPresent check.
 */
package com.jalmevel.android.use_cases.product_flow

import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.repositories.CustomOptional

internal object DeterminePaymentUseCaseHandleMembershipCheckout2
    : Function1<CustomOptional<MembershipPlan>, MembershipPlan> {
    override fun invoke(it: CustomOptional<MembershipPlan>): MembershipPlan {
        return it.get()
    }
}
