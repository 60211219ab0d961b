/*
 * Turns membership screen actions into analytics events. An AnalyticsSender is injected and passed
 * to the AnalyticsInteractor base, together with subscription and account repositories that supply
 * the special place flag and the user's currency code. Simple tap and view methods forward
 * constant event bundles. Membership start and upgrade build a property map for each destination
 * and then, for trial plans, log a separate trial start. Apart from the injected dependencies,
 * nothing is kept between calls.
 */
package com.jalmevel.android.ui.paywall

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.dortatix.android.Dortatix
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.analytics.AnalyticsConstants
import com.jalmevel.android.modules.analytics.base.AnalyticsInteractor
import com.jalmevel.android.modules.analytics.base.AnalyticsSender
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.utils.PriceUtils

import javax.inject.Inject

/**
 * Most events go through sendEvents. Trial starts go straight to AppsFlyer, and screen visits
 * straight to Dortatix.
 */
class MembershipAnalyticsInteractor @Inject constructor(
    analyticsSender: AnalyticsSender,
    val subscriptionRepository: SubscriptionRepository,
    val accountRepository: AccountRepository
) : AnalyticsInteractor(analyticsSender) {

    /**
     * Logs an AppsFlyer trial start. For a free trial the content ID is the scheduled plan's
     * handle, otherwise the chosen plan's handle; a missing plan gives an empty string. For
     * example, onMembershipStart passes isFreeTrial true and, by default, a null scheduledPlan, so
     * it logs an empty content ID and no revenue.
     */
    private fun startTrial(
        isFreeTrial: Boolean = false,
        chosenPlan: MembershipPlan?,
        scheduledPlan: MembershipPlan?,
        invokeSource: String
    ) {
        val id: String = if (isFreeTrial) {
            scheduledPlan?.handle ?: ""
        } else {
            chosenPlan?.handle ?: ""
        }

        // The map is filled mutably, then copied with toMap, so the event values logged are a
        // read-only map.
        val eventValues = mutableMapOf<String, String>().apply {
            put(AFInAppEventParameterName.CONTENT_ID, id)
            put(AFInAppEventParameterName.CURRENCY, accountRepository.getUserCurrencyCodeValue())
            put("invoke_source", invokeSource)
            if (isFreeTrial.not()) {
                // Revenue is added only for a paid trial and comes from the chosen plan's server
                // monetary cost, converted by PriceUtils.
                put(
                    AFInAppEventParameterName.REVENUE,
                    PriceUtils.convertToMonetaryPrice(chosenPlan?.serverMonetaryCost).toString()
                )
            }
        }.toMap()

        // Uses the application context from ApplicationController, so callers never pass a
        // context.
        AppsFlyerLib.getInstance().logEvent(
            ApplicationController.getAppContext(), AFInAppEventType.START_TRIAL, eventValues
        )
    }

    /**
     * This method and the similar MemberTab methods down to manageMembershipSendMyFreeCardsTapped
     * each send one fixed event bundle with no payload; they differ only in the constant they
     * forward.
     */
    fun cancellationConfirmationEndMyMembershipTapped() {
        sendEvents(AnalyticsConstants.Events.MemberTab.CancellationConfirmationEndMyMembershipTapped.getEvents())
    }

    fun cancellationConfirmationKeepMyMembershipTapped() {
        sendEvents(AnalyticsConstants.Events.MemberTab.CancellationConfirmationKeepMyMembershipTapped.getEvents())
    }

    fun creditScreenNoThanksTapped() {
        sendEvents(AnalyticsConstants.Events.MemberTab.CreditScreenNoThanksTapped.getEvents())
    }

    fun manageMembershipAlternativeDowngradeConverted() {
        sendEvents(AnalyticsConstants.Events.MemberTab.ManageMembershipAlternativeDowngradeConverted.getEvents())
    }

    fun manageMembershipAlternativeKeepMyMembershipTapped() {
        sendEvents(AnalyticsConstants.Events.MemberTab.ManageMembershipAlternativeKeepMyMembershipTapped.getEvents())
    }

    fun manageMembershipAlternativeNoThanksTapped() {
        sendEvents(AnalyticsConstants.Events.MemberTab.ManageMembershipAlternativeNoThanksTapped.getEvents())
    }

    fun manageMembershipAlternativePeriodConverted() {
        sendEvents(AnalyticsConstants.Events.MemberTab.ManageMembershipAlternativePeriodConverted.getEvents())
    }

    fun manageMembershipAlternativePeriodTapped() {
        sendEvents(AnalyticsConstants.Events.MemberTab.ManageMembershipAlternativePeriodTapped.getEvents())
    }

    fun manageMembershipAlternativesScreenViewed() {
        sendEvents(AnalyticsConstants.Events.MemberTab.ManageMembershipAlternativesScreenViewed.getEvents())
    }

    fun manageMembershipCurrentPackOtherCyclePurchased() {
        sendEvents(AnalyticsConstants.Events.MemberTab.ManageMembershipCurrentPackOtherCyclePurchased.getEvents())
    }

    fun manageMembershipEndBenefits1Tapped() {
        sendEvents(AnalyticsConstants.Events.MemberTab.ManageMembershipEndBenefits1Tapped.getEvents())
    }

    fun manageMembershipHigherPackPurchased() {
        sendEvents(AnalyticsConstants.Events.MemberTab.ManageMembershipHigherPackPurchased.getEvents())
    }

    fun manageMembershipHigherPackTapped() {
        sendEvents(AnalyticsConstants.Events.MemberTab.ManageMembershipHigherPackTapped.getEvents())
    }

    fun manageMembershipSendMyFreeCardsTapped() {
        sendEvents(AnalyticsConstants.Events.MemberTab.ManageMembershipSendMyFreeCardsTapped.getEvents())
    }

    fun membershipPaywallViewed() {
        // Recorded as a Dortatix screen visit rather than through sendEvents.
        with(AnalyticsConstants.Events.MembershipPaywall.MembershipPaywallViewed) {
            // Through with, EVENT_DORTATIX and DORTATIX_SCREEN_CATEGORY are read from the
            // MembershipPaywallViewed constant and passed to reportScreenVisit.
            Dortatix.getInstance().reportScreenVisit(EVENT_DORTATIX, DORTATIX_SCREEN_CATEGORY)
        }
    }

    fun premiumMembershipPaywallViewed(product: String, invokeSource: SubscriptionInvokeSource?) {
        // The same map feeds both the in-house and the Amplitude payloads; a null invokeSource
        // puts a null value under the invoke source key instead of leaving the key out.
        val params = mapOf(
            AnalyticsConstants.Events.MembershipPaywall.PremiumPaywallViewed.Params.PRODUCT_HANDLE to product,
            AnalyticsConstants.Events.MembershipPaywall.PremiumPaywallViewed.Params.INVOKE_SOURCE to invokeSource?.source
        )
        sendEvents(AnalyticsConstants.Events.MembershipPaywall.PremiumPaywallViewed.getEvents(
            payloadInHouseMap = params,
            payloadAmplitudeMap = params
        ))
    }

    /**
     * isUpgrade is sent only for plan changes.
     */
    fun premiumPlanTapped(handle: String?, isChangePlan: Boolean, isUpgrade: Boolean) {
        // The map is mutable and typed Any?, so the action key can be added afterwards and a null
        // handle can be stored.
        val params = mutableMapOf<String, Any?>(
            AnalyticsConstants.Events.MembershipPaywall.PremiumPaywallPlanTap.Params.KEY_TN_PREMIUM_PAYWALL_PLAN_CHOSEN to handle
        )
        if (isChangePlan) {
            // The flag is stored as its string form, so an upgrade sends "true" and any other plan
            // change sends "false".
            params[AnalyticsConstants.Events.MembershipPaywall.PremiumPaywallPlanTap.Params.KEY_TN_PREMIUM_PAYWALL_PLAN_ACTION] = isUpgrade.toString()
        }
        sendEvents(AnalyticsConstants.Events.MembershipPaywall.PremiumPaywallPlanTap.getEvents(
            payloadInHouseMap = params,
            payloadAmplitudeMap = params
        ))
    }

    fun manageMembershipViewed() {
        // Recorded as an Dortatix screen visit rather than through sendEvents.
        Dortatix.getInstance().reportScreenVisit("manage_membership", "membership")
    }

    fun managedMembershipAlternativeDowngradeTapped() {
        sendEvents(AnalyticsConstants.Events.MemberTab.ManagedMembershipAlternativeDowngradeTapped.getEvents())
    }

    fun onMembershipStart(
        chosenPlan: MembershipPlan?,
        scheduledPlan: MembershipPlan? = null,
        invokeSource: String? = null,
        product: Product? = null
    ) {
        // This one map serves as both the Amplitude and the Dortatix properties, with plain string
        // keys.
        val information: Map<String, String?> = mapOf(
            "chosenPlanHandle" to chosenPlan?.handle,
            "productHandle" to product?.handle,
            "hasAddedSpecialPlace" to subscriptionRepository.hasSpecialPlaceAdded.toString()
        )
        // Revenue is the fixed string "0", and a null chosen plan passes a null content ID
        // through.
        val eventValues = mapOf(
            AFInAppEventParameterName.CONTENT_ID to chosenPlan?.handle,
            AFInAppEventParameterName.CURRENCY to accountRepository.getUserCurrencyCodeValue(),
            AFInAppEventParameterName.REVENUE to "0".toString()
        )

        // The same information map is used both as the Amplitude properties and as the Dortatix
        // properties.
        sendEvents(
            AnalyticsConstants.Events.MembershipPaywall.OnMembershipStart.getEvents(
                payloadAmplitudeMap = information,
                payloadAppsflyerMap = eventValues,
                payloadDortatixMap = information
            )
        )

        // A null plan, payload or isTrial falls back to false, so only an explicit trial flag logs
        // a trial start.
        if (chosenPlan?.payload?.isTrial ?: false) {
            // The trial start is always logged here as a free trial, and a null invokeSource
            // becomes an empty string.
            startTrial(isFreeTrial = true, chosenPlan = chosenPlan, scheduledPlan = scheduledPlan, invokeSource = invokeSource ?: "")
        }
    }

    /**
     * A plan change of an existing member. The in-house properties carry the chosen plan, the
     * product and the invoke source; a trial upgrade is also logged as a trial start.
     */
    fun onMembershipUpgrade(plan: MembershipPlan?, source: String?, product: Product?, isFreeTrial: Boolean) {
        // The keys come from the PremiumPaywallUpgrade params rather than the plain string keys of
        // onMembershipStart; this map feeds both Amplitude and Dortatix.
        val information: Map<String, String?> = mapOf(
            AnalyticsConstants.Events.MembershipPaywall.PremiumPaywallUpgrade.Params.KEY_TN_PREMIUM_PAYWALL_PLAN_CHOSEN to plan?.handle,
            AnalyticsConstants.Events.MembershipPaywall.PremiumPaywallUpgrade.Params.KEY_PRODUCT_HANDLE to product?.handle,
            AnalyticsConstants.Events.MembershipPaywall.PremiumPaywallUpgrade.Params.KEY_PAYWALL_INVOKE_SOURCE to source
        )
        val eventValues = mapOf(
            AFInAppEventParameterName.CONTENT_ID to plan?.handle,
            AFInAppEventParameterName.CURRENCY to accountRepository.getUserCurrencyCodeValue(),
            AFInAppEventParameterName.REVENUE to "0"
        )
        sendEvents(
            AnalyticsConstants.Events.MembershipPaywall.PremiumPaywallUpgrade.getEvents(
                payloadAmplitudeMap = information,
                payloadAppsflyerMap = eventValues,
                payloadDortatixMap = information
            )
        )
        // Unlike onMembershipStart, isFreeTrial comes from the caller and scheduledPlan is null. A
        // free trial upgrade therefore logs an empty content ID, while a paid trial logs this
        // plan's handle and revenue.
        if (plan?.payload?.isTrial == true) {
            startTrial(isFreeTrial = isFreeTrial, chosenPlan = plan, scheduledPlan = null, invokeSource = source ?: "")
        }
    }

    fun sentCancellationSurvey(reasons: String) {
        // The reasons string is sent as the single in-house and Amplitude value rather than as a
        // map.
        sendEvents(AnalyticsConstants.Events.MemberTab.SentCancellationSurvey.getEvents(payloadInHouseValue = reasons, payloadAmplitudeValue = reasons))
    }
}
