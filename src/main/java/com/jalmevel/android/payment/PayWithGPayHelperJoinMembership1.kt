/*
 * Maps an Optional payment method to its value with get(), which relies on the value being
 * present.
 */
package com.jalmevel.android.payment

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod

internal object PayWithGPayHelperJoinMembership1 :
    Function1<Optional<PaymentMethod>, PaymentMethod> {
    override fun invoke(it: Optional<PaymentMethod>): PaymentMethod = it.get()
}
