/*
 * Callback the incentive offer sheet invokes when it closes.
 */
package com.jalmevel.android.ui.incentive_offer

interface IncentiveOfferListener {
    fun updatePaymentMethod()
}
