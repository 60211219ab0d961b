/*
 * Sends analytics events for the paywall and membership screens through the inherited sendEvents,
 * choosing for each event which payloads go to in-house, Amplitude and AppsFlyer. The init block
 * copies the current product group handle once into a field that introFeatureViewed later reports.
 * The paywall-view and intro events tag the user as casual or newUser from the subscription
 * repository's ledger activity flag. The membership-start event builds its maps through two
 * private helpers. The tap and dismiss events send either no payload or a single Amplitude value.
 */
package com.jalmevel.android.ui.paywall.membership

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsConstantsBase
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository

import javax.inject.Inject

class FreeTrialPayWallV3AnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender,
    val accountRepository: AccountRepository,
    val subscriptionRepository: SubscriptionRepository,
    val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    val productRepositoryRefactored: ProductRepositoryRefactored
) : AnalyticsInteractor(analyticsSender) {
    /**
     * Starts at a fixed default that is replaced during construction, so it holds the group handle
     * read at that moment and not any later one.
     */
    private var currentProductGroup = "PC"

    /**
     * Runs after the constructor properties are assigned, which is why productRepositoryRefactored
     * is already usable here.
     */
    init {
        getCurrentProductData()
    }

    // region onMembershipStart
    fun onMembershipStart(chosenPlan: MembershipPlan?) {
        // Amplitude receives the same map as in-house, while AppsFlyer gets its own keys.
        sendEvents(
            AnalyticsConstants.Events.TrialPayWallV3.OnMembershipStart.getEvents(
                payloadInHouseMap = getInHouseData(chosenPlan),
                payloadAppsflyerMap = getAppsFlyerData(chosenPlan),
                payloadAmplitudeMap = getInHouseData(chosenPlan)
            )
        )
    }
    // endregion

    // region fakedoor
    fun directDebitFakeDoorTapped() {
        // No payload is passed, so only the event itself is recorded.
        sendEvents(
            AnalyticsConstants.Events.TrialPayWallV3.DirectDebitFakeDoorTapped.getEvents(
            )
        )
    }
    // endregion

    // region premiumMembershipPaywallViewed
    fun premiumMembershipPaywallViewed(
        handle: String,
        product: String,
        invokeSource: SubscriptionInvokeSource?
    ) {
        // A true ledger activity flag gives "casual" and false gives "newUser"; introFeatureViewed
        // repeats the same rule.
        val userTag = if (subscriptionRepository.hasLegderActivity) {
            "casual"
        } else {
            "newUser"
        }
        // A null invokeSource puts a null value under "invokeSource" instead of dropping the key.
        val parameters = mapOf(
            "handle" to handle,
            "productHandle" to product,
            "invokeSource" to invokeSource?.source,
            "userTag" to userTag
        )
        // The same map object is shared by the in-house and Amplitude payloads, and AppsFlyer gets
        // nothing for this event.
        sendEvents(
            AnalyticsConstants.Events.MembershipPaywall.PremiumPaywallViewed.getEvents(
                payloadInHouseMap = parameters,
                payloadAmplitudeMap = parameters
            )
        )
    }
    // endregion

    // region introFeatureViewed
    fun introFeatureViewed() {
        val userTag = if (subscriptionRepository.hasLegderActivity) {
            "casual"
        } else {
            "newUser"
        }

        // productHandle comes from the field captured at construction, not from a fresh repository
        // read.
        val parameters = mapOf(
            "productHandle" to currentProductGroup,
            "userTag" to userTag
        )
        // Only Amplitude receives these parameters; no in-house data is sent.
        sendEvents(
            AnalyticsConstants.Events.TrialPayWallV3.IntroFeatureLedScreenViewed.getEvents(
                payloadAmplitudeMap = parameters
            )
        )
    }
    // endregion

    // region dismissPaywallTapped
    fun dismissPaywallTapped(
        handle: String
    ) {
        // The handle travels as one Amplitude value rather than inside a map.
        sendEvents(
            AnalyticsConstants.Events.TrialPayWallV3.DismissPaywallTapped.getEvents(
                payloadAmplitudeValue = handle
            )
        )
    }
    // endregion

    // region payButtonTapped
    fun payButtonTapped() {
        sendEvents(
            AnalyticsConstants.Events.TrialPayWallV3.PayButtonTapped.getEvents(
            )
        )
    }
    // endregion

    // region changePaymentButtonTapped
    fun changePaymentButtonTapped() {
        sendEvents(
            AnalyticsConstants.Events.TrialPayWallV3.ChangePaymentButtonTapped.getEvents(
            )
        )
    }
    // endregion

    fun viewMembershipDismissAlert(
        skip: Boolean
    ) {
        // The skip flag is the only value sent, and only to Amplitude.
        sendEvents(
            AnalyticsConstants.Events.TrialPayWallV3.ViewMembershipDismissAlert.getEvents(
                payloadAmplitudeValue = skip
            )
        )
    }

    /**
     * Mirrors viewMembershipDismissAlert but targets the discounted-alert event.
     */
    fun viewDiscountedMembershipDismissAlert(
        skip: Boolean
    ) {
        sendEvents(
            AnalyticsConstants.Events.TrialPayWallV3.ViewDiscountedMembershipDismissAlert.getEvents(
                payloadAmplitudeValue = skip
            )
        )
    }

    /**
     * A null plan yields empty strings for both handle keys, so the map always has all three
     * entries. Both handle keys carry the same plan handle, and the boolean is sent as "true" or
     * "false".
     */
    private fun getInHouseData(
        chosenChargebeePlan: MembershipPlan?
    ): Map<String, String> {
        val inHouseData = hashMapOf(
            "chosenPlanHandle" to chosenChargebeePlan?.handle.orEmpty(),
            "productHandle" to chosenChargebeePlan?.handle.orEmpty(),
            "hasAddedSpecialPlace" to subscriptionRepository.hasSpecialPlaceAdded.toString()
        )
        return inHouseData
    }

    private fun getAppsFlyerData(
        chosenChargebeePlan: MembershipPlan?
    ): Map<String, String> {
        // Revenue is always the string "0" and the currency comes from the account repository.
        // With a null plan, af_content_id is an empty string.
        val appsFlyerData = hashMapOf(
            "af_content_id" to chosenChargebeePlan?.handle.orEmpty(),
            "af_currency" to accountRepository.getUserCurrencyCodeValue(),
            "af_revenue" to "0"
        )
        return appsFlyerData
    }

    // region topUpTapped
    fun topUpTapped() {
        sendEvents(
            AnalyticsConstants.Events.TrialPayWallV3.TopUpTappedMyMembershipScreen.getEvents(
            )
        )
    }
    // endregion

    fun sendACardTapped() {
        sendEvents(
            AnalyticsConstants.Events.TrialPayWallV3.SendACardTappedMyMembershipScreen.getEvents(
            )
        )
    }

    /**
     * Called only from init, so the field is refreshed once for each interactor instance.
     */
    private fun getCurrentProductData() {
        currentProductGroup = productRepositoryRefactored.currentProductGroupHandle
    }
}
