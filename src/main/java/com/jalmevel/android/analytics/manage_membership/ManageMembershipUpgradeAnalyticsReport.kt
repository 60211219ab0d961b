/*
 * Reports a successful membership upgrade to the in-house service, AppsFlyer and Facebook. Each
 * gets its own event name and a payload built from the chosen plan, product, invoke source,
 * flash-sale flag and currency. Every payload is rebuilt from constructor values each time its
 * property is read. A null plan or product becomes an empty string in the AppsFlyer, Facebook and
 * product-handle fields, but the in-house plan handle stays null.
 */
package com.jalmevel.android.analytics.manage_membership

import android.os.Bundle

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.AppsFlyerAnalyticsData
import com.jalmevel.android.analytics.data_types.FacebookAnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.constants.AnalyticsConstants
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.utils.PriceUtils

class ManageMembershipUpgradeAnalyticsReport(
        private val chosenPlan: MembershipPlan?,
        private val product: Product?,
        private val invokeSource: String = "",
        private val isFromChallenge: Boolean = false,
        private val currencyCode: String = "") : AnalyticsReport {

    /**
     * Read once at construction. A null plan gives a null handle.
     */
    private val chosenPlanHandle: String? = chosenPlan?.handle

    private val appsFlyerData: Map<String, String>
        get() {
            val map = hashMapOf<String, String>()
            map["af_content_id"] = chosenPlanHandle ?: ""
            // Prefixing with an empty string turns the converted plan cost into text, because this
            // map only accepts String values.
            map["af_revenue"] = "" + PriceUtils.convertToMonetaryPrice(chosenPlan?.serverMonetaryCost)
            // An empty string is sent when the caller gives no currency code.
            map["af_currency"] = currencyCode
            return map
        }

    private val facebookData: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("fb_content_type", chosenPlanHandle ?: "")
            return bundle
        }

    private val inHouseData: Map<String, String?>
        get() {
            val map = HashMap<String, String?>()
            map["chosenPlanHandle"] = chosenPlanHandle
            // A missing product is sent as an empty handle, unlike chosenPlanHandle above, which
            // may be null.
            map[AnalyticsConstants.KEY_PRODUCT_HANDLE] = if (product != null) product.handle else ""
            map["Paywall Invoke Source 0"] = invokeSource
            // isFromChallenge is sent under the flash-sale key as "true" or "false".
            map["purchasedFromFlashSale"] = isFromChallenge.toString()
            return map
        }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        return when (service) {
            AnalyticsService.IN_HOUSE -> InHouseAnalyticsData(AnalyticsConstants.EVENT_TN_MANAGE_MEMBERSHIP_UPGRADE_SUCCESS, inHouseData)
            AnalyticsService.APPS_FLYER -> AppsFlyerAnalyticsData("af_subscribe", appsFlyerData)
            AnalyticsService.FACEBOOK -> FacebookAnalyticsData("Subscribe", facebookData)
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    /**
     * Matches the three branches of getAnalyticsDataForService, so FIREBASE and any other service
     * get false here.
     */
    override fun reportsToService(service: AnalyticsService): Boolean {
        return when (service) {
            AnalyticsService.IN_HOUSE,
            AnalyticsService.APPS_FLYER,
            AnalyticsService.FACEBOOK -> true
            else -> false
        }
    }
}
