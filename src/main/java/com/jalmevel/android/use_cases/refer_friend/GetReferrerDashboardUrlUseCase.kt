/*
 * Builds the refer-a-friend dashboard entry point, which holds a URL and a call-to-action label.
 * When the caller asks for the UI component and the repository says the feature should not show,
 * it returns an empty entry. It can reuse the URL saved in the repository. Otherwise it builds
 * customer and request data from the account repository, fetches the dashboard and saves any
 * non-empty URL it gets back.
 */
package com.jalmevel.android.use_cases.refer_friend

import com.facebook.internal.Utility
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiGetDashboardUrlRequest
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.ReferFriendRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.utils.translate
import java.util.Locale
import javax.inject.Inject

class GetReferrerDashboardUrlUseCase @Inject constructor(
    private val rafRepository: ReferFriendRepository,
    private val accountRepository: AccountRepositoryRefactored
) : CoroutineUseCase.UseCase<GetReferrerDashboardUrlUseCase.Params, MentionMeEntryPoint> {

    override suspend fun getAction(params: Params): MentionMeEntryPoint {
        // send request to mention me only if needed
        if (params.forUiComponent && !rafRepository.shouldShowRAF()) {
            // Both fields are empty here, and the saved URL is neither read nor changed.
            return MentionMeEntryPoint("", "")
        }
        // A saved URL that is empty or only whitespace falls through to a fresh request, even when
        // the saved value is wanted.
        if (params.getSavedValue && !rafRepository.rafDashboardUrl.isBlank()) {
            return MentionMeEntryPoint(
                rafRepository.rafDashboardUrl, translate("REFER_A_FRIEND_ACCOUNT_SETTINGS")
            )
        }
        val customer = ApiGetDashboardUrlRequest.Customer(
            uniqueIdentifier = accountRepository.getUserUuid(),
            firstname = accountRepository.getUserFirstName(),
            surname = accountRepository.getUserLastName(),
            emailAddress = accountRepository.getUserEmail()
        )
        val request = ApiGetDashboardUrlRequest.Request(
            appVersion = "13.59.0",
            // hash of the lowercased email and the shared secret
            userDeviceIdentifier = Utility.sha256hash(
                accountRepository.getUserEmail().lowercase(
                    Locale.ROOT
                ) + "MENTION_ME_SECRET_PLACEHOLDER"
            ),
            deviceType = "Android",
            localeCode = accountRepository.getUserLocale(),
            partnerCode = "PARTNER_CODE_PLACEHOLDER",
            situation = "dashboard"
        )
        val data = ApiGetDashboardUrlRequest(customer, request)
        val result = rafRepository.getReferrerDashboard(dashboardUrlRequest = data)
        // The saved URL is only overwritten when the reply's URL is present and non-empty, so a
        // null reply keeps the old value. The returned URL then falls back to empty while the
        // label stays set.
        if (result?.dataResult?.url.nullIfEmpty() != null)
            rafRepository.rafDashboardUrl = result?.dataResult?.url!!
        return MentionMeEntryPoint(
            result?.dataResult?.url ?: "", translate("REFER_A_FRIEND_ACCOUNT_SETTINGS")
        )
    }

    /**
     * With the defaults, it fetches a fresh URL and still applies the visibility check.
     */
    data class Params(val getSavedValue: Boolean = false, val forUiComponent: Boolean = true)

}
