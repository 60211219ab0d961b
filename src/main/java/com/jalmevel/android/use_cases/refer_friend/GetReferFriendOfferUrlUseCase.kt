/*
 * Works out the refer-a-friend offer URL in three stages. If the repository says the offer should
 * not be shown, the result is an empty string. If a saved value is asked for, the URL cached in
 * the repository is returned. Otherwise, the use case builds an offer request from the user's
 * account data and the order parameters, and calls the API. It caches the URL it gets back before
 * returning it.
 */
package com.jalmevel.android.use_cases.refer_friend

import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.database.managers.CountryDataManager
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiGetRAFOfferRequest
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.ReferFriendRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class GetReferFriendOfferUrlUseCase @Inject constructor(
    private val rafRepository: ReferFriendRepository,
    private val accountRepository: AccountRepositoryRefactored
) : CoroutineUseCase.UseCase<GetReferFriendOfferUrlUseCase.Params, String> {
    /**
     * The defaults let a caller that only wants the saved value pass no order data; a fresh
     * request then goes out with order ID "unknown" and total "0".
     */
    data class Params(
        val orderId: String = UNKNOWN,
        val totalCost: String = ZERO,
        val getSavedValue: Boolean = false,
    )

    override suspend fun getAction(params: Params): String {
        if (!rafRepository.shouldShowRAF()) return ""

        /**
         * No network call is made here, so the result is whatever URL was last stored, which may
         * predate the current order.
         */
        if (params.getSavedValue) return rafRepository.rafOfferUrl

        /**
         * A null response, or a null dataResult, leaves response null, and the method then returns
         * an empty string.
         */
        val response = rafRepository.getRAFOfferFromApi(
            rafOfferRequest = ApiGetRAFOfferRequest(
                address = ApiGetRAFOfferRequest.Address(
                    addressCountry = CountryDataManager.getCountryCodeById(
                        accountRepository.getUserCountryId()
                    )
                ),
                customer = ApiGetRAFOfferRequest.Customer(
                    uniqueIdentifier = accountRepository.getUserUuid(),
                    firstname = accountRepository.getUserFirstName(),
                    surname = accountRepository.getUserLastName(),
                    emailAddress = accountRepository.getUserEmail()
                ),
                order = ApiGetRAFOfferRequest.Order(
                    orderIdentifier = params.orderId,
                    currencyCode = accountRepository.getUserCurrencyCode(),
                    total = params.totalCost
                ),
                request = ApiGetRAFOfferRequest.Request(
                    appVersion = "13.59.0",
                    deviceType = "Android",
                    localeCode = accountRepository.getUserLocale(),
                    partnerCode = RAF_CAMPAIGN_ID,
                    situation = "postpurchase",
                )
            )
        )?.dataResult
        /**
         * The cache is only overwritten when nullIfEmpty yields a value, so a response with an
         * empty URL keeps the earlier saved URL.
         */
        response?.url.nullIfEmpty()?.let { url ->
            rafRepository.rafOfferUrl = url
        }
        /**
         * The API's URL is returned as is, even when empty; only a null URL falls back to an empty
         * string.
         */
        return response?.url ?: ""
    }

    companion object {
        private const val ZERO = "0"
        private const val RAF_CAMPAIGN_ID = "YOUR_CAMPAIGN_ID"
        private const val UNKNOWN = "unknown"
    }
}
