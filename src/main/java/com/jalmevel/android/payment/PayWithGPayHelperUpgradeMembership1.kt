/*
 * Reusable function that unwraps an Optional PaymentMethod with get(), so callers must make sure a
 * value is present before invoking it.
 */
package com.jalmevel.android.payment

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod

internal object PayWithGPayHelperUpgradeMembership1 : Function1<Optional<PaymentMethod>, PaymentMethod> {
    override fun invoke(it: Optional<PaymentMethod>): PaymentMethod = it.get()
}
