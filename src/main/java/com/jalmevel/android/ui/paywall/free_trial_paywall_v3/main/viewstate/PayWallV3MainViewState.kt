/*
 * Models the main paywall screen as a closed set of states, each carrying one piece of content:
 * header texts, plans, scrollable panel items, terms text, or payment parameters with the selected
 * plan for checkout.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewstate

import android.text.SpannableString
import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.Plan
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.ScrollablePanelItem
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams

/**
 * Being sealed, all subtypes are declared here, so a when over these states can be exhaustive
 * without an else branch.
 */
sealed class PayWallV3MainViewState : ViewState {

    data class TopHeader(val text: String) : PayWallV3MainViewState()
    data class PlanHeader(val text: String) : PayWallV3MainViewState()
    data class PlanData(val plans: List<Plan>) : PayWallV3MainViewState()
    data class ScrollablePanel(val scrollablePanelsData: List<ScrollablePanelItem>) : PayWallV3MainViewState()
    data class TncText(val text: SpannableString) : PayWallV3MainViewState()
    data class CheckoutFragment(val input: DeterminePaymentParams, val selectedPlan: Plan) : PayWallV3MainViewState()
    data class FloatingTncText(val floatingTncText: SpannableString) : PayWallV3MainViewState()
}
