/*
 * Handles a subscribed flag. When it is true, it clears the view model's two-plans-on-init flag
 * and logs the debounced paywall-view event.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2

class InitSubscribedCallback(
    private val model: FreeTrialPaywallV2ViewModel
) : (Boolean) -> Unit {
    override fun invoke(subscribed: Boolean) {
        if (subscribed && model.show2PlansOnInit) {
            model.show2PlansOnInit = false
        }

        if (subscribed) {
            model.analyticsRepository.logEventDebounced(EVENT_FREE_TRIAL_V2_VIEW)
        }

        // Runs on both outcomes, after any flag change and event logging above.
        model.subscribeToFreeTrialPlansFromPlanSet()
    }

    companion object {
        private const val EVENT_FREE_TRIAL_V2_VIEW = "freeTrialPartnerPaywallV2Viewed"
    }
}
