/*
 * Turns user actions on the version-3 free-trial paywall into analytics events, sent through the
 * inherited sendEvents of AnalyticsInteractor. Most methods forward a fixed event group from
 * Events.TrialPayWallV3, with either no payload or a single Amplitude value. Membership start
 * builds separate payload maps for the in-house, Amplitude and AppsFlyer channels, reading
 * currency and special-place state from the injected repositories. Plan taps rewrite a shared
 * AppsFlyer event name before sending. The premium-paywall view uses the MembershipPaywall event
 * group instead.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3

import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.AnalyticsConstants.Events
import com.jalmevel.android.modules.analytics.AnalyticsUtils
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository

import java.util.Locale

import javax.inject.Inject

class FreeTrialPayWallV3AnalyticsInteractor @Inject constructor(analyticsSender: AnalyticsSender,
                                                                val accountRepository: AccountRepository,
                                                                val subscriptionRepository: SubscriptionRepository)
    : AnalyticsInteractor(analyticsSender) {

    fun payWallViewed() {
        // Runs before the view events are sent; payWallTimeSent later computes its duration from
        // the inherited screenStartTime.
        resetScreenTracking()
        sendEvents(Events.TrialPayWallV3.ScreenViewed.getEvents())
    }

    /**
     * In the AppsFlyer payload, af_revenue is always "0" and a null plan gives an empty
     * af_content_id. The currency is read from the account on each call.
     */
    private fun getAppsFlyerData(chosenPlan: MembershipPlan?): Map<String, String> {
        val params = HashMap<String, String>()
        params["af_content_id"] = chosenPlan?.handle ?: ""
        params["af_currency"] = accountRepository.getUserCurrencyCodeValue()
        params["af_revenue"] = 0.toString()
        return params
    }

    /**
     * Both handle keys carry the same value, which is empty for a null plan; hasAddedSpecialPlace
     * holds the Boolean as text, "true" or "false".
     */
    private fun getInHouseData(chosenPlan: MembershipPlan?): Map<String, String> {
        val params = HashMap<String, String>()
        params["chosenPlanHandle"] = chosenPlan?.handle ?: ""
        params["productHandle"] = chosenPlan?.handle ?: ""
        params["hasAddedSpecialPlace"] = subscriptionRepository.hasSpecialPlaceAdded.toString()

        return params
    }

    fun onMembershipStart(chosenPlan: MembershipPlan?) {
        // getInHouseData runs twice, so the in-house and Amplitude channels get separate maps with
        // equal content.
        sendEvents(
            Events.TrialPayWallV3.OnMembershipStart.getEvents(payloadInHouseMap = getInHouseData(chosenPlan) as Map<String, String?>,
                payloadAppsflyerMap = getAppsFlyerData(chosenPlan),
                payloadAmplitudeMap = getInHouseData(chosenPlan) as Map<String,String?>)
        )
    }

    fun dismissPaywallTapped(handle: String) {
        sendEvents(Events.TrialPayWallV3.DismissPaywallTapped.getEvents(
            payloadAmplitudeValue = handle))
    }

    fun skipTapped() {
        sendEvents(Events.TrialPayWallV3.SkipButtonTapped.getEvents())
    }

    fun viewDiscountedMembershipDismissAlert(skip: Boolean) {
        // The skip flag is sent as the Amplitude value.
        sendEvents(Events.TrialPayWallV3.ViewDiscountedMembershipDismissAlert.getEvents(
            payloadAmplitudeValue = skip))
    }

    fun planTapped(
        handle: String?,
        newHandle: String) {

        // EVENT_APPSFLYER is a shared mutable field that getEvents reads, so it must be set first.
        // For example, handle "annual" gives "af_plan_cta_tapped_ANNUAL", and null gives
        // "af_plan_cta_tapped_". Locale.ROOT keeps the uppercasing independent of the device
        // language.
        Events.TrialPayWallV3.PlanTapped.EVENT_APPSFLYER =
            "af_plan_cta_tapped_{PLAN_HANDLE}".replace("{PLAN_HANDLE}", handle?.toUpperCase(Locale.ROOT) ?: "")

        sendEvents(
            Events.TrialPayWallV3.PlanTapped.getEvents(
                newHandle,
                payloadAmplitudeValue = newHandle
            )
        )
    }

    fun directDebitFakeDoorTapped() {
        sendEvents(Events.TrialPayWallV3.DirectDebitFakeDoorTapped.getEvents())
    }

    fun otherPlansTapped() {
        sendEvents(Events.TrialPayWallV3.OtherPlansTapped.getEvents())
    }

    fun carouselScroll() {
        sendEvents(Events.TrialPayWallV3.CarouselScroll.getEvents())
    }

    fun payButtonTapped() {
        sendEvents(Events.TrialPayWallV3.PayButtonTapped.getEvents())
    }

    fun changePaymentButtonTapped() {
        sendEvents(Events.TrialPayWallV3.ChangePaymentButtonTapped.getEvents())
    }

    fun userScrolledBelowTrees() {
        sendEvents(Events.TrialPayWallV3.UserScrolledBelowTrees.getEvents())
    }

    fun payWallTimeSent() {
        // The elapsed seconds since screenStartTime are computed twice, once for the main payload
        // and once for Amplitude.
        sendEvents(Events.TrialPayWallV3.TimeInScreen.getEvents(
        AnalyticsUtils.getTimeDurationInSecBetweenNow(screenStartTime),
        payloadAmplitudeValue = AnalyticsUtils.getTimeDurationInSecBetweenNow(screenStartTime)))
    }

    fun premiumMembershipPaywallViewed(
        handle: String,
        product: String,
        invokeSource: SubscriptionInvokeSource?,
    ) {
        // A null invokeSource leaves a null value under "invokeSource". The same map goes to both
        // in-house and Amplitude, and no AppsFlyer payload is passed.
        val params =
            mapOf(
                "handle" to handle,
                "productHandle" to product,
                "invokeSource" to invokeSource?.source,
            )
        sendEvents(
            AnalyticsConstants.Events.MembershipPaywall.PremiumPaywallViewed.getEvents(
                payloadInHouseMap = params,
                payloadAmplitudeMap = params,
            )
        )
    }
}
