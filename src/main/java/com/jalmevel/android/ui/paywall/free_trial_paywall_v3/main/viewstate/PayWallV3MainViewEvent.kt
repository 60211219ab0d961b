/*
 * Events sent back to the main paywall screen after a payment attempt; success carries the chosen
 * plan and an optional first name.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.Plan

sealed class PayWallV3MainViewEvent : ViewEvent {
    object OnPaymentFailure : PayWallV3MainViewEvent()
    data class OnPaymentSuccess(val selectedPlan: Plan, val userFirstName: String?) : PayWallV3MainViewEvent()
}
