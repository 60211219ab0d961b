/*
 * Loads the active subscription, stores it on the presenter through UserMembershipSetter, then
 * hands back the incoming payment details unchanged.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.objecttypes.payments.PaymentDetails
import io.reactivex.SingleSource

private class MembershipPaymentDetailsMapper(private val presenter: AddPaymentMethodPresenter) :
    (PaymentDetails) -> SingleSource<out PaymentDetails> {
    override fun invoke(paymentDetails: PaymentDetails): SingleSource<out PaymentDetails> {
        // doOnSuccess runs before map, so userMembership is already set when downstream receives
        // the details.
        return presenter.subscriptionRepository.activeSubscription
            .doOnSuccess { it.also(UserMembershipSetter(presenter)) }
            .map { PaymentDetailsPassthrough(paymentDetails).invoke(it) }
    }
}
