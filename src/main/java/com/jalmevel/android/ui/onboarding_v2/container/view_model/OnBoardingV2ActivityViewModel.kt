/*
 * Turns OnProgressUpdated actions into a Progress view state. The current step picks a name from
 * stepNames, and the formatter builds the progress text and percentage from the step, the total
 * and that name. OnSkip is passed on as a coordinator Skip event.
 */
package com.jalmevel.android.ui.onboarding_v2.container.view_model

import com.squareup.inject.assisted.AssistedInject
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2StringFormatter
import com.jalmevel.android.ui.onboarding_v2.container.view_states.OnBoardingV2ActivityViewAction
import com.jalmevel.android.ui.onboarding_v2.container.view_states.OnBoardingV2ActivityViewEvent
import com.jalmevel.android.ui.onboarding_v2.container.view_states.OnBoardingV2ActivityViewState
import com.jalmevel.android.ui.onboarding_v2.navigation.OnBoardingV2CoordinatorEvent

/**
 * Host of the on-boarding steps: turns the coordinator's step updates into the progress bar state
 * and hands skip taps to the coordinator.
 */
class OnBoardingV2ActivityViewModel @AssistedInject constructor(
    private val formatter: OnBoardingV2StringFormatter
) : BaseViewModel<OnBoardingV2ActivityViewState, OnBoardingV2ActivityViewEvent, OnBoardingV2ActivityViewAction>() {

    /**
     * Has no assisted parameters, so create gives instances that differ only in the injected
     * formatter.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(): OnBoardingV2ActivityViewModel
    }

    /**
     * Null, so no view state exists until the first progress update.
     */
    override var initViewState: OnBoardingV2ActivityViewState? = null

    /**
     * Names of the coordinator's steps, in its destinations order.
     */
    private val stepNames = listOf("Welcome", "Relationships", "Free trial", "Your card")

    override fun postAction(action: OnBoardingV2ActivityViewAction) {
        when (action) {
            is OnBoardingV2ActivityViewAction.OnSkip -> sendCoordinatorEvent(OnBoardingV2CoordinatorEvent.Skip())
            is OnBoardingV2ActivityViewAction.OnProgressUpdated -> {
                // currentStep counts from 1: step 2 reads index 1, Relationships; step 0 or any
                // step past 4 gets an empty name.
                val (text, percentage) = formatter.getProgress(
                    action.currentStep,
                    action.totalSteps,
                    stepNames.getOrElse(action.currentStep - 1) { "" }
                )
                // hideSkip is copied through from the action unchanged.
                updateViewState(OnBoardingV2ActivityViewState.Progress(text, percentage, action.hideSkip))
            }
        }
    }
}
