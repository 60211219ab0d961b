/*
 * Combines a cost calculation and the last payment method used into one
 * DeterminePaymentUseCase.Result, acting as a two-argument combiner.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.orders.CostCalculationResult

internal object DeterminePaymentUseCaseHandleCheckoutOtherPayment51 : Function2<CostCalculationResult, Optional<PaymentMethod>, DeterminePaymentUseCase.Result> {
    override fun invoke(costCalculation: CostCalculationResult, lastPaymentMethodUsed: Optional<PaymentMethod>): DeterminePaymentUseCase.Result {
        // The Optional is stored as it is, so an absent last payment method reaches Result as an
        // absent value.
        return DeterminePaymentUseCase.Result(costCalculation, lastPaymentMethodUsed)
    }
}
