/*
 * Builds the analytics payloads for a premium upgrade event, one shape each for the in-house,
 * AppsFlyer and Facebook services. The init block copies the constructor arguments into private
 * fields, and the plan handle is read from the plan once, at construction. Each payload getter
 * builds a new collection on every access. getAnalyticsDataForService pairs each of the three
 * services with its event name and payload and throws for any other, so callers should check
 * reportsToService first; it accepts exactly those three.
 */
package com.jalmevel.android.analytics.events.tnpremium

import android.os.Bundle
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.FacebookAnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.network.entities.server_objects.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.utils.PriceUtils
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class TnPremiumUpgradeAnalyticsReport constructor(
    chosenPlan: MembershipPlan?,
    product: Product?,
    invokeSource: String = "",
    isFromChallenge: Boolean = false
) : AnalyticsReport {
    /**
     * Resolved when the report is constructed, through the Deps entry point on the application
     * instance, because this report has no injected constructor.
     */
    private val accountRepository = EntryPoints.get(ApplicationController.getInstance(), Deps::class.java).accountRepository()

    /** The app's singletons for this report, which is created with `new` rather than injected. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun accountRepository(): AccountRepository
    }

    private val chosenPlan: MembershipPlan?
    private val chosenPlanHandle: String?
    private val product: Product?
    private val invokeSource: String
    private val isFromChallenge: Boolean

    /**
     * The currency code is read from the repository each time this getter runs, not when the
     * report is built. A missing plan handle is sent as an empty string.
     */
    private val appsFlyerData: Map<String, String>
        get() = hashMapOf(
            "af_content_id" to (chosenPlanHandle ?: ""),
            "af_revenue" to "" + PriceUtils.convertToMonetaryPrice(chosenPlan?.serverMonetaryCost),
            "af_currency" to accountRepository.getUserCurrencyCodeValue()
        )

    private val facebookData: Bundle
        get() = Bundle().apply {
            putString("fb_content_type", chosenPlanHandle ?: "")
        }

    /**
     * The value type is nullable because chosenPlanHandle is passed through even when it is null,
     * while a missing product handle becomes "". The boolean is sent as the text "true" or
     * "false".
     */
    private val inHouseData: Map<String, String?>
        get() = hashMapOf(
            "chosenPlanHandle" to chosenPlanHandle,
            AnalyticsConstants.KEY_PRODUCT_HANDLE to (product?.handle ?: ""),
            "Paywall Invoke Source 0" to invokeSource,
            "purchasedFromFlashSale" to isFromChallenge
                .toString()
        )

    init {
        this.chosenPlan = chosenPlan
        chosenPlanHandle = chosenPlan?.handle
        this.product = product
        this.invokeSource = invokeSource
        this.isFromChallenge = isFromChallenge
    }

    /**
     * The event name differs per service: "tnPremiumPaywallUpgrade", "af_subscribe" or
     * "Subscribe".
     */
    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        return when (service) {
            AnalyticsService.IN_HOUSE -> InHouseAnalyticsData(
                "tnPremiumPaywallUpgrade",
                inHouseData
            )
            AnalyticsService.APPS_FLYER -> AppsFlyerAnalyticsData(
                "af_subscribe",
                appsFlyerData
            )
            AnalyticsService.FACEBOOK -> FacebookAnalyticsData(
                "Subscribe",
                facebookData
            )
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    /**
     * Must list the same services as the when branches above, or a service accepted here will
     * throw there.
     */
    override fun reportsToService(service: AnalyticsService): Boolean {
        return (service == AnalyticsService.IN_HOUSE
                || service == AnalyticsService.APPS_FLYER
                || service == AnalyticsService.FACEBOOK)
    }
}
