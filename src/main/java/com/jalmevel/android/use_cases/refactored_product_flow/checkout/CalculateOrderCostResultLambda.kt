/*
 * Completes a partial order-cost result by loading recipient data and adding it as the final
 * field.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import io.reactivex.SingleSource

internal class CalculateOrderCostResultLambda(private val useCase: ProductCheckoutBlocksUseCase) :
    Lambda<SingleSource<out CheckoutOrderCostResult>>(1),
    Function1<CheckoutOrderCostResult, SingleSource<out CheckoutOrderCostResult>> {

    override fun invoke(partialResult: CheckoutOrderCostResult): SingleSource<CheckoutOrderCostResult> {
        // copy keeps the summary and promo code from the partial result and replaces only the
        // recipients; a recipients failure propagates.
        return useCase.recipientsUseCase.getAction().map { recipientData -> partialResult.copy(recipients = useCase.buildRecipientsData(recipientData)) }
    }
}
