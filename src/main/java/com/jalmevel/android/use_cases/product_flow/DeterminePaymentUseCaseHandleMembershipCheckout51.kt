/*
 * Builds the Triple read by the membership result step: the captured payment method, the Google
 * Pay experiment flag, and a third value that is always false.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod

internal class DeterminePaymentUseCaseHandleMembershipCheckout51(private val paymentMethod: Optional<PaymentMethod>)
    : Function1<Boolean, Triple<Optional<PaymentMethod>, Boolean, Boolean>> {
    override fun invoke(googlePayExperimentActive: Boolean)
            : Triple<Optional<PaymentMethod>, Boolean, Boolean> {
        return Triple(paymentMethod, googlePayExperimentActive, false)
    }
}
