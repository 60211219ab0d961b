/*
 * Reports a finished premium purchase or trial start to five analytics services, picking each
 * event name by whether the chosen plan's payload marks a trial. Construction injects the account
 * and subscription repositories through a Hilt entry point, so the payload builders can read the
 * user currency and the subscription flags. Some service branches also act at once instead of only
 * returning data. The in-house branch may report an extra event and clear a flag, the AppsFlyer
 * trial branch logs directly, and family plans track an extra Leanplum event.
 */
package com.jalmevel.android.analytics.events.tnpremium

import android.os.Bundle

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsConstants
import com.leanplum.Leanplum
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.FacebookAnalyticsData
import com.jalmevel.android.analytics.data_types.FirebaseAnalyticData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.analytics.data_types.LeanPlumAnalyticData
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.utils.PriceUtils

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class TnPremiumBoughtAnalyticsReport(private val chosenPlan: MembershipPlan? = null,
                                     private val product: Product? = null,
                                     private val invokeSource: String = "",
                                     private val scheduledPlan: MembershipPlan? = null,
                                     private val isFromChallenge: Boolean = false) : AnalyticsReport {

    @Inject
    lateinit var accountRepository: AccountRepository

    private val chosenPlanHandle = chosenPlan?.handle

    /**
     * Created here and used only to report the prior-rejection event in the in-house branch.
     */
    private val analyticsRepository: AnalyticsRepository = AnalyticsRepository()
    @Inject
    lateinit var subscriptionRepository: SubscriptionRepository

    /**
     * This is false when the plan or its payload is missing. It is fixed at construction and picks
     * the trial or membership event in every branch.
     */
    private val isTrial = chosenPlan?.payload?.isTrial ?: false


    /**
     * Property initializers and init blocks run in declaration order, and nothing above reads the
     * lateinit repositories. They are therefore set before any payload builder runs.
     */
    init {
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    /**
     * For trials the content id is the scheduled plan's handle, otherwise the chosen plan's, with
     * "" when it is missing. Revenue is added only for non-trials, as the string form of the
     * converted server cost.
     */
    private fun getAppsFlyerData(isFreeTrial: Boolean = false): MutableMap<String, Any> {
        val eventValues = mutableMapOf<String, Any>()
        val planHandle = if (isFreeTrial) {
            scheduledPlan?.handle ?: ""
        } else {
            chosenPlanHandle ?: ""
        }
        eventValues[AFInAppEventParameterName.CONTENT_ID] = planHandle
        eventValues["invoke_source"] = invokeSource
        eventValues[AFInAppEventParameterName.CURRENCY] = accountRepository.getUserCurrencyCodeValue()
        if (!isFreeTrial) {
            eventValues[AFInAppEventParameterName.REVENUE] = StringBuilder().append(PriceUtils.convertToMonetaryPrice(chosenPlan?.serverMonetaryCost)).toString()
        }
        return eventValues
    }

    /**
     * Sets only the content type: the scheduled plan's handle when the argument is true, else the
     * chosen plan's handle, and "" if that handle is missing.
     */
    private fun getFacebookData(isTrial: Boolean = false): Bundle {
        val bundle = Bundle()

        var planHandleParam = ""

        if (isTrial) {
            scheduledPlan?.handle?.let {
                planHandleParam = it
            }
        } else {
            chosenPlanHandle?.let {
                planHandleParam = it
            }
        }

        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, planHandleParam)

        return bundle
    }

    /**
     * Booleans are sent as "true" or "false" strings. A missing product handle becomes "", while a
     * missing plan handle stays null.
     */
    private fun getInHouseData(): Map<String, String?> {
        val attributes = mutableMapOf<String, String?>()
        attributes["chosenPlanHandle"] = chosenPlanHandle
        attributes[AnalyticsConstants.KEY_PRODUCT_HANDLE] = product?.handle ?: ""
        attributes["Paywall Invoke Source 0"] = invokeSource
        attributes["purchasedFromFlashSale"] = isFromChallenge.toString()
        attributes["hasAddedSpecialPlace"] = subscriptionRepository.hasSpecialPlaceAdded.toString()

        return attributes
    }

    private fun getLeanPlumData(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        // Requires a chosen plan with a handle; a report built without one throws here when it is
        // sent to Leanplum.
        params["plan handle"] = chosenPlanHandle!!
        params["invoke source"] = invokeSource
        return params
    }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        return when (service) {
            AnalyticsService.IN_HOUSE -> {
                // The extra event is reported before the flag is reset, so it goes out once per
                // prior rejection. Later in-house requests skip it until the flag is set again.
                if (subscriptionRepository.isPaymentMethodRejectedPrior) {
                    analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("userWithPriorRejectedPaymentMethodBecameMember", AnalyticsService.IN_HOUSE))
                    subscriptionRepository.resetPaymentMethodRejectedPrior()
                }
                InHouseAnalyticsData("tnPremiumPaywallBought", getInHouseData())
            }
            AnalyticsService.APPS_FLYER -> {
                if (isTrial) {
                    // Logs the start-trial event directly with its own copy of the values, in
                    // addition to the payload returned below.
                    AppsFlyerLib.getInstance().logEvent(ApplicationController.getAppContext(), AFInAppEventType.START_TRIAL, getAppsFlyerData(true))
                    // A scheduled handle "monthly" gives af_trial_start_monthly, and a null
                    // scheduled plan gives af_trial_start_null through string templating.
                    val countName = "af_trial_start_${scheduledPlan?.handle}"
                    AppsFlyerAnalyticsData(countName, getAppsFlyerData(true))
                } else {
                    AppsFlyerAnalyticsData("af_start_membership", getAppsFlyerData())
                }
            }
            AnalyticsService.FACEBOOK -> {
                if (isTrial) {
                    FacebookAnalyticsData(AppEventsConstants.EVENT_NAME_START_TRIAL, getFacebookData())
                } else {
                    FacebookAnalyticsData(AppEventsConstants.EVENT_NAME_SUBSCRIBE, getFacebookData())
                }
            }
            AnalyticsService.LEANPLUM -> {
                if (isTrial) {
                    LeanPlumAnalyticData("Start free trial", getLeanPlumData())
                } else {
                    if (chosenPlan?.payload?.isFamilyPlan == true) {
                        // Family plans also track a separate Leanplum event right away, before the
                        // subscribe payload is returned.
                        Leanplum.track("Purchase family plan")
                    }
                    LeanPlumAnalyticData("Subscribe to premium", getLeanPlumData())
                }
            }
            AnalyticsService.FIREBASE -> {
                when (isTrial) {
                    true -> FirebaseAnalyticData("start_trial", null)
                    false -> FirebaseAnalyticData("start_membership", null)
                }
            }
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    /**
     * Each service admitted here has a branch above; any other service would throw there.
     */
    override fun reportsToService(service: AnalyticsService): Boolean =
        service == AnalyticsService.IN_HOUSE || service == AnalyticsService.APPS_FLYER ||
                service == AnalyticsService.FACEBOOK || service == AnalyticsService.LEANPLUM ||
                service == AnalyticsService.FIREBASE

    /** The application component's members injection for this report. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(report: TnPremiumBoughtAnalyticsReport)
    }

}
