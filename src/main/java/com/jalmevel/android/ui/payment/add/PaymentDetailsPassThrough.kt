package com.jalmevel.android.ui.payment.add

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.payments.PaymentDetails

/**
 * Passes through the payment details.
 */
internal class PaymentDetailsPassThrough :
    Function1<Optional<MembershipPlan>, PaymentDetails> {
  private val paymentDetails: PaymentDetails

  /**
   * Creates the pass through that can be used with an rx operator such as
   * [io.reactivex.Single.map]
   *
   * @param paymentDetails The payment details coming in.
   */
  constructor(paymentDetails: PaymentDetails) {
    this.paymentDetails = paymentDetails
  }

  /**
   * The loaded plan is ignored. The result is always the instance given to the constructor, so the
   * chain still emits those details when the Optional is empty.
   */
  override fun invoke(it: Optional<MembershipPlan>): PaymentDetails {
    return paymentDetails
  }
}
