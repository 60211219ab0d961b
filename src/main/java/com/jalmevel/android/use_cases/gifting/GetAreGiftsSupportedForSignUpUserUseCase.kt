/*
 * Decides on the IO dispatcher whether gifts can be offered to a signing-up user: both gifting
 * flags in the repository must be on, and the result is true just for a UK or US user.
 */
package com.jalmevel.android.use_cases.gifting

import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.withContext

class GetAreGiftsSupportedForSignUpUserUseCase @Inject constructor(
    private val giftRepository: GiftRepository,
    private val getUserCountryUseCase: GetUserCountryUseCase
) : CoroutineUseCase.NoParamUseCase<Boolean> {

    override suspend fun getAction() = withContext(Dispatchers.IO) {
        if (!giftRepository.isGiftingEnabled()) return@withContext false

        if (!giftRepository.isGiftingForSignUpUserEnabled()) return@withContext false

        // The flag checks come first, so the country lookup, which suspends until its stream
        // emits, runs only when gifting is on.
        val userCountry = getUserCountryUseCase.action.awaitFirst()
        userCountry.isUK || userCountry.isUS
    }
}
