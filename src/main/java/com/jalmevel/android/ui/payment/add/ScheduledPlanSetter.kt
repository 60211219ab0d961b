/*
 * Side-effect callback that stores the scheduled plan on the presenter's scheduledPlan field; an
 * empty Optional sets that field to null.
 */
package com.jalmevel.android.ui.payment.add

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan

internal class ScheduledPlanSetter(private val presenter: AddPaymentMethodPresenter) :
    (Optional<MembershipPlan>) -> Unit {
    override fun invoke(optional: Optional<MembershipPlan>) {
        presenter.scheduledPlan = optional.orNull()
    }
}
