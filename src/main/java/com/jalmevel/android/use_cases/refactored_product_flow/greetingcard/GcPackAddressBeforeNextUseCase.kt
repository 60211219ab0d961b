/*
 * Works out where the greeting card pack flow goes once a home address is known: to a blank pack,
 * a non-blank pack, or a missing-address result. getAction reads the optional home address as a
 * Single. When it is present, the address's uuid is added to the order and the thread waits for
 * that to finish. Only then is the repository's sendToSelfBlank flag read to pick the pack result.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard

import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class GcPackAddressBeforeNextUseCase @Inject constructor(
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val addOrderAddressesCoroutinesUseCase: AddOrderAddressesCoroutinesUseCase
): ReactiveUseCase.SingleNoParamUseCase<GcPackAddressBeforeNextUseCase.Result> {

    /**
     * Stateless outcomes, so each case is a singleton that callers can match with when.
     */
    sealed class Result {
        object BlankGcPack : Result()
        object NonBlankGcPack : Result()
        object MissingHomeAddress : Result()
    }

    override fun getAction(): Single<Result> {
        return addressRepositoryRefactored
            .getHomeAddress()
            .flatMap {
                if (it.isPresent) {
                    val params = AddOrderAddressesCoroutinesUseCase.Params(
                        setOf(it.get().uuid)
                    )
                    // Adds the home address to the order before deciding the pack type
                    runBlocking {
                        // runBlocking holds the thread running flatMap until the suspend call
                        // returns, and its return value is discarded.
                        addOrderAddressesCoroutinesUseCase.getAction(params)
                    }

                    if (addressRepositoryRefactored.sendToSelfBlank) {
                        Single.just(Result.BlankGcPack)
                    } else {
                        Single.just(Result.NonBlankGcPack)
                    }
                } else Single.just(Result.MissingHomeAddress)
            }
    }
}
