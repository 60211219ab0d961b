/*
 * Picks the payment result for a credit sale checkout, preferring the last payment method used and
 * falling back to Google Pay or cash.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.use_cases.results.DeterminePaymentResult

internal class DeterminePaymentUseCaseHandleCreditSaleCheckout1(private val costCalculation: CostCalculationResult, private val useCase: DeterminePaymentUseCase) :
    Function1<Optional<PaymentMethod>, DeterminePaymentResult> {
    override fun invoke(paymentMethod: Optional<PaymentMethod>): DeterminePaymentResult {
        // Both an absent Optional and a present method with a null or empty paymentType skip to
        // the fallback below.
        if (paymentMethod.isPresent() && !paymentMethod.get().paymentType.isNullOrEmpty()) {
            // Only a method with a non-empty paymentType is handed to the shared static helper,
            // together with the captured cost calculation.
            return DeterminePaymentUseCase.getPaymentTypeForLastPaymentUsed(
                paymentMethod.get(),
                costCalculation
            )
        }
        // Example: if the method's paymentType is empty and Google Pay is unavailable, the result
        // is PayWithCash(costCalculation).
        return if (useCase.paymentRepository.isGooglePayAvailable()) DeterminePaymentResult.PayWithGooglePay(costCalculation)
        else DeterminePaymentResult.PayWithCash(costCalculation)
    }
}
