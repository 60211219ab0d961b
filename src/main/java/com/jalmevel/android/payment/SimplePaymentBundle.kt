/*
 * Pays for a bundle with one fixed payment method by passing it to the helper's bundle use case
 * and returning that use case's result.
 */
package com.jalmevel.android.payment

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.use_cases.payments.PayForBundleUseCase
import kotlinx.coroutines.CoroutineScope

class SimplePaymentBundle(private val helper: PayWithGPayHelper, private val paymentMethod: PaymentMethod) {

    suspend operator fun invoke(scope: CoroutineScope): PayForBundleUseCase.Result = helper.payForBundleUseCase.getAction(PayForBundleUseCase.Params(paymentMethod))

}
