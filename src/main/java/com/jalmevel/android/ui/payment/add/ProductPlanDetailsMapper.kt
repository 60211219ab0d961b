/*
 * Turns payment details into a Single that looks up the plan by productId, stores it on the
 * presenter and then emits the original details unchanged.
 */
package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.objecttypes.payments.PaymentDetails
import io.reactivex.SingleSource

/**
 * Loads the plan of the product, saves it and passes the payment details through.
 */
internal class ProductPlanDetailsMapper :
    Function1<PaymentDetails, SingleSource<out PaymentDetails>> {
  private val presenter: AddPaymentMethodPresenter

  constructor(presenter: AddPaymentMethodPresenter) {
    this.presenter = presenter
  }

  override operator fun invoke(paymentDetails: PaymentDetails): SingleSource<out PaymentDetails> {
    // The plan reaches downstream only through the doOnSuccess side effect, because map swaps it
    // for the details; a failed lookup skips both steps.
    return presenter.subscriptionRepository.getPlanByUuidOnce(paymentDetails.productId)
        .doOnSuccess(
            MembershipPlanSaver(
                presenter
            )
        )
        .map(PaymentDetailsPassThrough(
            paymentDetails
        ))
  }
}
