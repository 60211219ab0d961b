/*
 * Picks where the payment method for a membership checkout comes from. It reads the user's
 * subscription from input and chooses a payment method id and gateway from it. It returns a Single
 * of that method's details, or of the last method used when no id is found. The incoming plan is
 * not read.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod

import io.reactivex.SingleSource

internal class DeterminePaymentUseCaseHandleMembershipCheckout4(
        private val input: DeterminePaymentParams,
        private val dpuc: DeterminePaymentUseCase
)
    : Function1<MembershipPlan, SingleSource<out Optional<PaymentMethod>>> {
    override fun invoke(it: MembershipPlan): SingleSource<out Optional<PaymentMethod>> {
        val subscription = input.userMembership.orNull()
        // Precedence is nextPayment, then the scheduled plan change's payment, then
        // initialPayment; a null subscription gives null.
        val paymentMethodId =
                if (subscription?.nextPayment?.paymentMethodId != null) subscription.nextPayment?.paymentMethodId
                else if (subscription?.scheduledPlanChange != null) subscription.scheduledPlanChange?.scheduledPayment?.paymentMethodId
                else subscription?.initialPayment?.paymentMethodId

        // Follows the same order, but the scheduled branch needs scheduledPayment itself to be
        // non-null, not just the plan change.
        val paymentGateway =
                if (subscription?.nextPayment?.paymentMethodId != null) subscription.nextPayment?.paymentGateway
                else if (subscription?.scheduledPlanChange?.scheduledPayment != null) subscription.scheduledPlanChange?.scheduledPayment?.paymentGateway
                else if (subscription != null) subscription.initialPayment?.paymentGateway
                else null

        return if(paymentMethodId.isNullOrEmpty()) {
            // can be user's last payment method (or cash)
            dpuc.paymentRepository.getLastPaymentMethodUsed(true)
        } else dpuc.paymentRepository.getPaymentMethodDetails(paymentMethodId, paymentGateway)
    }
}
