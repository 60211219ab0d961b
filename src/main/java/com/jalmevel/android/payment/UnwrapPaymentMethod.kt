/*
 * Unwraps an Optional payment method with get() and never checks isPresent first, so callers must
 * supply a present value.
 */
package com.jalmevel.android.payment

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod

object UnwrapPaymentMethod : (Optional<PaymentMethod>) -> PaymentMethod {
    override fun invoke(it: Optional<PaymentMethod>): PaymentMethod = it.get()
}
