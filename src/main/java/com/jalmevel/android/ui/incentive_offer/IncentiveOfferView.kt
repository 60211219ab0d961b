/*
 * Declares the screen operations a presenter drives: setting the description, starting checkout,
 * showing the credit reward and closing with a success flag.
 */
package com.jalmevel.android.ui.incentive_offer

import com.jalmevel.android.ui.base.ProductFlowView
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

interface IncentiveOfferView : ProductFlowView {
    fun setIncentiveOfferDescription(text: String)
    fun startCheckoutScreen(params: DeterminePaymentParams)
    fun showConfirmationDialog(reward: Int)
    fun closeActivity(success: Boolean)
}
