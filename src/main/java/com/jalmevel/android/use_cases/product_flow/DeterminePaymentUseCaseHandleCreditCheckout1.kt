/*
 * Picks the payment result for a credit checkout from the last payment method used, and falls back
 * to Google Pay or cash when that method is unusable.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.use_cases.results.DeterminePaymentResult

internal class DeterminePaymentUseCaseHandleCreditCheckout1(private val costCalculation: CostCalculationResult, private val useCase: DeterminePaymentUseCase) :
    Function1<Optional<PaymentMethod>, DeterminePaymentResult> {
    override fun invoke(paymentMethod: Optional<PaymentMethod>): DeterminePaymentResult {
        // A present method whose paymentType is null or empty counts as unusable, so it takes the
        // same fallback as an absent method.
        if (paymentMethod.isPresent() && !paymentMethod.get().paymentType.isNullOrEmpty()) {
            // costCalculation is passed along, so the result chosen from the saved method carries
            // the same calculation.
            return DeterminePaymentUseCase.getPaymentTypeForLastPaymentUsed(
                paymentMethod.get(),
                costCalculation
            )
        }
        // Example: with no usable saved method, this gives PayWithGooglePay(costCalculation) when
        // Google Pay is available and PayWithCash(costCalculation) otherwise.
        return if (useCase.paymentRepository.isGooglePayAvailable()) DeterminePaymentResult.PayWithGooglePay(costCalculation)
        else DeterminePaymentResult.PayWithCash(costCalculation)
    }
}
