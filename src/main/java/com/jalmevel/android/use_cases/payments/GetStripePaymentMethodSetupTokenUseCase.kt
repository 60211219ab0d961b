/*
 * Fetches a Stripe setup-intent token for an optional payment method type by calling the payment
 * repository on the IO dispatcher.
 */
package com.jalmevel.android.use_cases.payments

import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetStripePaymentMethodSetupTokenUseCase @Inject constructor(
    private val paymentRepository: PaymentRepositoryRefactored
) : CoroutineUseCase.UseCase<GetStripePaymentMethodSetupTokenUseCase.Params, String?> {

    /**
     * Convenience overload that passes a default Params, so the payment method type is null.
     */
    suspend fun getAction(): String? {
        return getAction(Params())
    }

    override suspend fun getAction(params: Params): String? =
        withContext(Dispatchers.IO) {
            val data = paymentRepository.getStripePaymentIntent(params.paymentMethodType)
            // Yields null when the repository returns null or its result or token is null;
            // repository exceptions are not caught here.
            data?.dataResult?.setupIntentToken
        }

    data class Params(
        val paymentMethodType: String? = null
    )
}
