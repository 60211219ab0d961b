/*
 * Serializable options for the incentive offer screen, carrying trial and banner flags, plan id,
 * request code and the subscription invoke source.
 */
package com.jalmevel.android.ui.incentive_offer

import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import java.io.Serializable

data class IncentiveOfferActivityOptions(
    val isInTrial: Boolean = false,
    val changePlanId: String? = "",
    val requestCode: Int = -1,
    val isFromHomeBanner : Boolean = false,
    val invokeSource: SubscriptionInvokeSource = SubscriptionInvokeSource.IncentiveScreen
) : Serializable
