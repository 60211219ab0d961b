/*
 * Holds the upsell modal's logic. Creating the view model counts as the dialog being shown: it
 * logs a view event and saves the current time as the moment the dialog was seen. After that it
 * maps each button action from the fragment to a one-off event and sends no view state.
 */
package com.jalmevel.android.ui.main.unlimited_upsell.viewmodel

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor
import com.jalmevel.android.ui.main.unlimited_upsell.viewstate.UnlimitedUpsellModalViewAction
import com.jalmevel.android.ui.main.unlimited_upsell.viewstate.UnlimitedUpsellModalViewEvent
import com.jalmevel.android.ui.main.unlimited_upsell.viewstate.UnlimitedUpsellModalViewState
import javax.inject.Inject

class UnlimitedUpsellModalViewModel @Inject constructor(
    subscriptionRepository: SubscriptionRepositoryRefactored,
    private val analyticsIterator: MainScreenAnalyticsInteractor
) :
    BaseViewModel<UnlimitedUpsellModalViewState, UnlimitedUpsellModalViewEvent,
            UnlimitedUpsellModalViewAction>() {

    /**
     * Null means there is no starting view state, which matches a screen that only reacts to
     * events.
     */
    override var initViewState: UnlimitedUpsellModalViewState? = null

    /**
     * Runs once per view model instance, so a configuration change that keeps the instance does
     * not log or save the time again.
     */
    init {
        analyticsIterator.unlimitedUpsellDialogViewed()

        subscriptionRepository.setUnlimitedUpsellDialogTimeSeen(
            System.currentTimeMillis()
        )
    }

    override fun postAction(action: UnlimitedUpsellModalViewAction) {
        when (action) {
            is UnlimitedUpsellModalViewAction.OnLearnMoreTapped -> {
                // Analytics is logged before the event goes out, so the tap is recorded even
                // though the fragment then leaves for the paywall.
                analyticsIterator.unlimitedUpsellDialogLearnMoreTapped()
                updateViewEvent(UnlimitedUpsellModalViewEvent.StartUnlimitedUpsellDialog)
            }
            is UnlimitedUpsellModalViewAction.OnDismissTapped -> {
                // Dismissing sends no analytics.
                updateViewEvent(UnlimitedUpsellModalViewEvent.DismissDialog)
            }
        }
    }
}
