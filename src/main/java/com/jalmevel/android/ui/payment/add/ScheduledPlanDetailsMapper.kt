/*
 * Turns payment details into a Single that looks up the plan by shceduledPlanId, passes it to
 * ScheduledPlanSetter with the presenter, then maps it with
 * ScheduledPlanPaymentDetailsPassthrough.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.objecttypes.payments.PaymentDetails
import io.reactivex.SingleSource

/**
 * Loads the scheduled plan, saves it and passes the payment details through.
 */
internal class ScheduledPlanDetailsMapper :
    Function1<PaymentDetails, SingleSource<out PaymentDetails>> {
  private val presenter: AddPaymentMethodPresenter

  constructor(presenter: AddPaymentMethodPresenter) {
    this.presenter = presenter
  }

  override operator fun invoke(paymentDetails: PaymentDetails): SingleSource<out PaymentDetails> {
    // A failed lookup skips both the setter and the mapping, so the error goes downstream.
    return presenter.subscriptionRepository.getPlanByUuidOnce(paymentDetails.shceduledPlanId)
        .doOnSuccess(
            ScheduledPlanSetter(
                presenter
            )
        )
        .map(ScheduledPlanPaymentDetailsPassthrough(paymentDetails))
  }
}
