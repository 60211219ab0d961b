/*
 * Maps the last payment method used to a gifting payment result. A method with a non-empty
 * paymentType goes to getGiftingPaymentTypeForLastPaymentUsed; otherwise cash is chosen, with the
 * add-on product attached.
 */
package com.jalmevel.android.use_cases.product_flow

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.use_cases.results.DeterminePaymentResult

internal class DeterminePaymentUseCaseHandleGiftingCheckout1(
        private val input: DeterminePaymentParams,
        private val addOnProduct: AddOnProduct?
)
    : Function1<Optional<PaymentMethod>, DeterminePaymentResult?> {
    override fun invoke(lastPaymentMethodUsed: Optional<PaymentMethod>): DeterminePaymentResult? {
        // Short-circuiting keeps get() from running on an empty Optional or a blank type.
        return if (!lastPaymentMethodUsed.orNull()?.paymentType.isNullOrEmpty()) {
            DeterminePaymentUseCase.getGiftingPaymentTypeForLastPaymentUsed(input, lastPaymentMethodUsed.get())
        } else DeterminePaymentResult.PayWithCash(addOnProductObject = addOnProduct)
    }
}
