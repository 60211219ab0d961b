/*
 * Reports a placed order to the refer-a-friend service under the "postpurchase" situation. It
 * takes the user's country code, identity, locale and currency from the account repository. It
 * combines them with the caller's order id and total into one request and passes that to the
 * referral repository. The boolean result depends only on whether the reply carries an error
 * section.
 */
package com.jalmevel.android.use_cases.refer_friend

import com.jalmevel.android.database.managers.CountryDataManager
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiMentionMeRecordOrderRequest
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.ReferFriendRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject

class ReportOrderForRAFUseCase @Inject constructor(
    private val rafRepository: ReferFriendRepository,
    private val accountRepository: AccountRepositoryRefactored
) : CoroutineUseCase.UseCase<ReportOrderForRAFUseCase.Param, Boolean> {
    override suspend fun getAction(params: Param): Boolean {
        // The stored country id is turned into a country code by CountryDataManager before it goes
        // into the address.
        val address = ApiMentionMeRecordOrderRequest.Address(
            CountryDataManager.getCountryCodeById(
                accountRepository.getUserCountryId()
            )
        )

        val customer = ApiMentionMeRecordOrderRequest.Customer(
            uniqueIdentifier = accountRepository.getUserUuid(),
            firstname = accountRepository.getUserFirstName(),
            surname = accountRepository.getUserLastName(),
            emailAddress = accountRepository.getUserEmail()
        )
        val request = ApiMentionMeRecordOrderRequest.Request(
            appVersion = "13.59.0",
            deviceType = "Android",
            localeCode = accountRepository.getUserLocale(),
            partnerCode = "PARTNER_CODE_PLACEHOLDER",
            situation = "postpurchase"
        )
        val order = ApiMentionMeRecordOrderRequest.Order(
            currencyCode = accountRepository.getUserCurrencyCode(),
            orderIdentifier = params.orderId,
            total = params.totalCost
        )

        val data = ApiMentionMeRecordOrderRequest(
            address = address, customer = customer, order = order, request = request
        )

        val result = rafRepository.reportOrder(data)
        // The result is false only when a reply arrives with a non-null dataError; otherwise it is
        // true.
        return result?.dataError == null
    }

    /**
     * totalCost is sent as the given text without parsing, so the caller decides its format.
     */
    data class Param(val orderId: String, val totalCost: String)
}
