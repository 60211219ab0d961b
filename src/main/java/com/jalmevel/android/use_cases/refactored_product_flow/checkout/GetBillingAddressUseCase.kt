/*
 * Works out which billing address to show. It loads the home address and all payment methods
 * together. The first payment method whose billing address has a non-empty line1 takes priority,
 * then the home address is used. If neither exists, the result is NoBillingAddress.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import javax.inject.Inject

class GetBillingAddressUseCase @Inject constructor(
        private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
        private val addressRepositoryRefactored: AddressRepositoryRefactored
) : ReactiveUseCase.SingleNoParamUseCase<GetBillingAddressUseCase.Result> {
    /**
     * zip waits for both sources to emit. If either one fails, the whole Single fails.
     */
    override fun getAction(): Single<Result> = Singles.zip(
            addressRepositoryRefactored.getHomeAddress(),
            paymentRepositoryRefactored.allPaymentMethods
    ).map { (optionalHomeAddress, paymentMethods) ->
        val homeAddress = optionalHomeAddress.orNull()
        // A payment method whose billing address is missing or has a null or empty line1 is
        // skipped. Example: with methods [A (line1 ""), B (line1 "1 High St")], B's address is
        // picked even when a home address exists.
        val firstPaymentMethod = paymentMethods.firstOrNull { !it.billingAddress?.line1.isNullOrEmpty() }

        return@map when {
            // The predicate above ensures billingAddress is non-null for the method chosen here.
            firstPaymentMethod != null -> Result.ExistingBillingAddress(firstPaymentMethod.billingAddress!!)
            homeAddress != null -> Result.ExistingBillingAddress(homeAddress)
            else -> Result.NoBillingAddress
        }
    }

    /**
     * Callers match on these two cases: an address was found, or no address is available.
     */
    sealed class Result {
        data class ExistingBillingAddress(val address: AddressEntity) : Result()
        object NoBillingAddress : Result()
    }
}
