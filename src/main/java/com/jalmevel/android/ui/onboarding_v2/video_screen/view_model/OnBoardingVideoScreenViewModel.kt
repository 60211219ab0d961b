/*
 * Drives the onboarding video step. On creation it logs the view and publishes a welcome message
 * built from the account's first name. When the video finishes, the state switches to the continue
 * call to action. A continue tap hands control to the onboarding coordinator. Each action is
 * logged through the analytics interactor before its state change or coordinator event.
 */
package com.jalmevel.android.ui.onboarding_v2.video_screen.view_model

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2AnalyticsInteractor
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2StringFormatter
import com.jalmevel.android.ui.onboarding_v2.navigation.OnBoardingV2CoordinatorEvent
import com.jalmevel.android.ui.onboarding_v2.video_screen.view_states.OnBoardingVideoScreenViewAction
import com.jalmevel.android.ui.onboarding_v2.video_screen.view_states.OnBoardingVideoScreenViewEvent
import com.jalmevel.android.ui.onboarding_v2.video_screen.view_states.OnBoardingVideoScreenViewState

import javax.inject.Inject

class OnBoardingVideoScreenViewModel
@Inject
constructor(
    private val accountManager: TNAccountManager,
    private val onBoardingV2StringFormatter: OnBoardingV2StringFormatter,
    private val analyticsInteractor: OnBoardingV2AnalyticsInteractor
) : BaseViewModel<OnBoardingVideoScreenViewState, OnBoardingVideoScreenViewEvent, OnBoardingVideoScreenViewAction>() {

    // Left null, so no initial state is supplied here; the welcome message arrives through
    // updateViewState during construction instead.
    override var initViewState: OnBoardingVideoScreenViewState? = null

    init {
        analyticsInteractor.videoStepViewed()
        initWelcomeMessage()
    }

    override fun postAction(action: OnBoardingVideoScreenViewAction) {
        when (action) {
            is OnBoardingVideoScreenViewAction.OnContinueClicked -> handleContinueClicked()
            is OnBoardingVideoScreenViewAction.OnVideoFinished -> handleOnVideoFinished()
        }
    }

    private fun handleContinueClicked() {
        analyticsInteractor.videoStepContinueTapped()
        sendCoordinatorEvent(OnBoardingV2CoordinatorEvent.Skip(false))
    }

    // The continue state is set only from this handler, replacing the welcome message once the
    // video has ended.
    private fun handleOnVideoFinished() {
        analyticsInteractor.videoStepVideoFinished()
        updateViewState(OnBoardingVideoScreenViewState.ShowContinueCta)
    }

    private fun initWelcomeMessage() {
        updateViewState(
            OnBoardingVideoScreenViewState.WelcomeMessage(
                onBoardingV2StringFormatter.getVideoScreenWelcomeMessage(
                    accountManager.userFirstName
                )
            )
        )
    }
}
