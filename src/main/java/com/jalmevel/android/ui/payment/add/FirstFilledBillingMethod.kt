/*
 * Picks the first payment method whose billing address has a non-empty first line, wrapped in an
 * Optional.
 */
package com.jalmevel.android.ui.payment.add

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod

private object FirstFilledBillingMethod : (List<PaymentMethod>) -> Optional<out PaymentMethod> {
    override fun invoke(methods: List<PaymentMethod>): Optional<out PaymentMethod> {
        return when {
            // An empty list and a list with no filled line1 both end as Optional.of(null); for
            // line1 values "" then "Main", the second method is picked.
            methods.isEmpty() -> Optional.of(null)
            else -> methods.firstOrNull { !it.billingAddress?.line1.isNullOrEmpty() }
                .let { Optional.of(it) }
        }
    }
}
