/*
 * Decides whether gifts can go to an address: false if gifting is disabled, otherwise true only
 * for a UK or US user whose country id equals the address's countryId.
 */
package com.jalmevel.android.use_cases.gifting

import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.reactive.awaitFirst

class GetAreGiftsSupportedForAddressUseCase @Inject constructor(
    private val giftRepository: GiftRepository,
    private val getUserCountryUseCase: GetUserCountryUseCase
) : CoroutineUseCase.UseCase<AddressEntity, Boolean> {
    override suspend fun getAction(address: AddressEntity): Boolean {
        // Runs on the IO dispatcher, so callers may invoke it from the main thread.
        return withContext(Dispatchers.IO) {
            if (!giftRepository.isGiftingEnabled()) return@withContext false

            // Suspends until the first country is emitted, and throws if the publisher completes
            // without one.
            val country = getUserCountryUseCase.action.awaitFirst()

            return@withContext (country.isUK() || country.isUS()) && address.countryId == country.id
        }
    }
}
