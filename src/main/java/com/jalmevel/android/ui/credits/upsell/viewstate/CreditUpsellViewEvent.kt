/*
 * Events the upsell view model emits: close, add a bundle by id (empty if none is highlighted), or
 * show the paywall.
 */
package com.jalmevel.android.ui.credits.upsell.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class CreditUpsellViewEvent: ViewEvent {

    object CloseUpsell : CreditUpsellViewEvent()

    data class AddToOrder(val bundleUuid: String) : CreditUpsellViewEvent()

    object ShowPaywall: CreditUpsellViewEvent()
}
