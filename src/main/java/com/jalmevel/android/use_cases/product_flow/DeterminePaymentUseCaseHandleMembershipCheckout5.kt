/*
 * Pairs the chosen payment method with the experiments flag for Google Pay on memberships. It maps
 * the repository's Single through the 51 step into a Triple whose second value is that flag.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod

import io.reactivex.SingleSource

internal class DeterminePaymentUseCaseHandleMembershipCheckout5(
    private val dpuc: DeterminePaymentUseCase
)
    : Function1<Optional<PaymentMethod>, SingleSource<out Triple<Optional<PaymentMethod>, Boolean, Boolean>>> {
    override fun invoke(lastPaymentMethodUsed: Optional<PaymentMethod>): SingleSource<out Triple<Optional<PaymentMethod>, Boolean, Boolean>> {
        return dpuc.experimentsRepository.getGooglePayForMemberships().map(DeterminePaymentUseCaseHandleMembershipCheckout51(lastPaymentMethodUsed))
    }
}
