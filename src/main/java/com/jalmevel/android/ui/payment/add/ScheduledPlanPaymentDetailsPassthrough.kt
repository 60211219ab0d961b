/*
 * Ignores the membership plan Optional, present or empty, and returns the payment details captured
 * at construction, so a plan lookup rejoins the details flow.
 */
package com.jalmevel.android.ui.payment.add

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.payments.PaymentDetails

internal class ScheduledPlanPaymentDetailsPassthrough(private val paymentDetails: PaymentDetails) :
    (Optional<MembershipPlan>) -> PaymentDetails {
    override fun invoke(it: Optional<MembershipPlan>): PaymentDetails {
        return paymentDetails
    }
}
