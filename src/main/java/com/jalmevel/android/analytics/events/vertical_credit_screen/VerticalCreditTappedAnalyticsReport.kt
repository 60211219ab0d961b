/*
 * Builds the analytics payload for a tapped credit bundle, with a separate event name and key map
 * for the in-house and AppsFlyer services. The constructor pulls in the account repository through
 * a Hilt entry point, so the AppsFlyer map can read the user's currency.
 * getAnalyticsDataForService picks the map that matches the service. reportsToService accepts the
 * same two services, so a caller that checks it first never reaches the exception branch.
 */
package com.jalmevel.android.analytics.events.vertical_credit_screen

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.ui.credits.AddCreditViewModel

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

class VerticalCreditTappedAnalyticsReport(
    val bundle: AddCreditViewModel,
    val productHandle: String = ""
) : AnalyticsReport {

    @Inject
    lateinit var accountRepository: AccountRepository

    init {
        // Members injection through the singleton entry point fills accountRepository here;
        // reading that lateinit field before this line runs would throw.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    /**
     * Each read builds a new map, so the values reflect the view model's credit count and price at
     * the moment the report is sent.
     */
    private val appsFlyerData: Map<String, String>
        get() = HashMap<String, String>().apply {
            put("af_quantity", bundle.numberOfCredits.toString())
            // A null totalPrice is sent as an empty revenue string; toPlainString avoids exponent
            // notation, so a price like 1E+1 is sent as "10".
            put("af_revenue", bundle.totalPrice?.toPlainString().orEmpty())
            put("af_currency", accountRepository.getUserCurrencyCodeValue())
        }

    private val inHouseData: MutableMap<String, String>
        get() = HashMap<String, String>().apply {
            put(AnalyticsConstants.KEY_CREDITS, bundle.numberOfCredits.toString())
            put(AnalyticsConstants.KEY_MONETARY_AMOUNT, bundle.totalPrice?.toPlainString().orEmpty())
            // productHandle defaults to an empty string when the caller omits it.
            put(AnalyticsConstants.KEY_PRODUCT_HANDLE, productHandle)
        }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> = when (service) {
        AnalyticsService.IN_HOUSE ->
            InHouseAnalyticsData(
                "creditSliderBundleTapped",
                inHouseData
            )
        AnalyticsService.APPS_FLYER ->
            AppsFlyerAnalyticsData(
                "af_start_top_up_credit",
                appsFlyerData
            )
        else -> throw IllegalStateException("Unsupported Analytics Service")
    }

    /**
     * Must stay in step with the branches of getAnalyticsDataForService.
     */
    override fun reportsToService(service: AnalyticsService): Boolean =
        when (service) {
            AnalyticsService.IN_HOUSE, AnalyticsService.APPS_FLYER -> true
            else -> false
        }

    /** The application component's members injection for this report. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(report: VerticalCreditTappedAnalyticsReport)
    }
}
