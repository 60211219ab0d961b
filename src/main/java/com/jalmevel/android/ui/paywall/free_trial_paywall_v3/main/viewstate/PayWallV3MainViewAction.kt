/*
 * Lists the actions the main paywall screen can dispatch as ViewAction values, from plan choice
 * and button taps to one-time scroll signals and payment results.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.Plan

sealed class PayWallV3MainViewAction : ViewAction {
    data class PlanSelected(
        val selectedPlan: Plan,
        val isSelectedAutomatically: Boolean = false,
    ) : PayWallV3MainViewAction()
    object SkipButtonClicked : PayWallV3MainViewAction()
    object XButtonClicked : PayWallV3MainViewAction()
    /**
     * The deep link is nullable, so a dismissal may carry no link.
     */
    data class ConfirmationDialogDismissed(val deepLink: String?) : PayWallV3MainViewAction()
    object FloatingTncClicked : PayWallV3MainViewAction()
    object OnScrolledToTreeOnce : PayWallV3MainViewAction()
    object OnScrollablePanelsScrolledOnce : PayWallV3MainViewAction()
    object OnOtherPlansTapped : PayWallV3MainViewAction()
    data class OnPaymentFailure(val selectedPlan: Plan) : PayWallV3MainViewAction()
    data class OnPaymentSuccess(val selectedPlan: Plan) : PayWallV3MainViewAction()
}
