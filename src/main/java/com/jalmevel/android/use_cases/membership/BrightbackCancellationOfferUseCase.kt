/*
 * Builds a cancellation-flow URL for the current membership from the caller's status string and
 * data read at call time: the latest subscription, the stored account details, the user's country,
 * credit balance and total order count. Each source is awaited one after another on the IO
 * dispatcher, taking the first value emitted by each stream. The values are passed to the
 * refactored subscription repository, and a null result becomes an empty string.
 */
package com.jalmevel.android.use_cases.membership

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.use_cases.CoroutineUseCase
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.database.managers.TNAccountManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.withContext
import javax.inject.Inject

class BrightbackCancellationOfferUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val accountManager: TNAccountManager,
    private val userCountryUseCase: GetUserCountryUseCase,
    private val creditsRepository: CreditsRepository,
    private val accountRepository: AccountRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
) : CoroutineUseCase.UseCase<BrightbackCancellationOfferUseCase.Params, String> {

    /**
     * The status is not read or checked here; it is forwarded unchanged as the request's status
     * field.
     */
    data class Params(val status: String)

    /**
     * Runs the account and repository reads on the IO dispatcher, so the caller's thread is not
     * used for them.
     */
    override suspend fun getAction(params: Params): String = withContext(Dispatchers.IO) {
        val currentSubscription = subscriptionRepository.lastSubscriptionStream.awaitFirst().get()
        val currentMembershipPlan = currentSubscription.activePlan?.handle
        val paymentPeriodDisplay = currentSubscription.activePlan?.payload?.paymentPeriodDisplay
        val subscriptionId = currentSubscription.externalSubscriptionId
        val currentPlanId = currentSubscription.planId
        val firstName = accountManager.userFirstName
        val lastName = accountManager.userLasttName
        val email = accountManager.userEmail
        val userId = accountManager.userUUID
        /**
         * A country with no name is sent as an empty string rather than null.
         */
        val userCountry = userCountryUseCase.getCountryFromAccount().awaitFirst().get().countryName ?: ""
        val isTrialer = currentSubscription.isTrialer
        /**
         * The same credit count is sent twice below, as both the current balance and the credits
         * lost, so 12 credits gives 12 for each field.
         */
        val userCredits = creditsRepository.getUserCredits().awaitFirst()
        /**
         * If the orders response has no result or user fact, the count falls back to 0.
         */
        val totalOrders = accountRepository.getUserTotalOrders().await().dataResult?.userFact?.totalOrders ?: 0
        /**
         * Only the subscription's initial payment is counted as spend, so a subscription with no
         * initial payment reports 0.
         */
        val totalSpend = currentSubscription.initialPayment?.amount ?: 0
        /**
         * These are sent below under other names: validFrom as the billing cycle start date and
         * validUntil as the renewal date.
         */
        val validFrom = currentSubscription.validFrom
        val expireTime = currentSubscription.validUntil

        // The app id used for the cancellation flow depends on the payment gateway of the next payment
        val paymentGateway = currentSubscription.nextPayment?.paymentGateway
        /**
         * Only the exact gateway string "stripe" selects the first app id; any other gateway, or a
         * missing next payment (null), selects the in-app id.
         */
        val paymentPlatformType = when (paymentGateway) {
            "stripe" -> "YOUR_STRIPE_APP_ID"
            else -> "YOUR_IN_APP_APP_ID"
        }

        /**
         * The `?: ""` turns a null repository result into an empty string, so callers always get a
         * non-null String.
         */
        return@withContext subscriptionRepositoryRefactored.getMembershipCancellationBrightBackUrl(
            appId = paymentPlatformType,
            email = email,
            subscriptionId = subscriptionId,
            firstName = firstName,
            lastName = lastName,
            saveReturnUrl = "https://app.exampleco.example/account/membership_not_cancelled",
            cancelConfirmationUrl = "https://app.exampleco.example/account/membership_cancelled",
            internalId = userId,
            plan = currentMembershipPlan,
            planTerm = paymentPeriodDisplay,
            companyName = "ExampleCo",
            companyDomain = "app.exampleco.example",
            status = params.status,
            country = userCountry,
            planId = currentPlanId,
            renewalDate = expireTime,
            isTrialUser = isTrialer,
            creditBalance = userCredits.toLong(),
            creditsLost = userCredits.toLong(),
            paymentAmount = totalSpend.toLong(),
            totalCardsSent = totalOrders.toLong(),
            billingCycleStartDate = validFrom,
            mobile = true,
        ) ?: ""
    }

}
