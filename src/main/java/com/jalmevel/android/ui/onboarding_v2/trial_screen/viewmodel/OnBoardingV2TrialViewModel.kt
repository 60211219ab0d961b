/*
 * Loads and holds the state of the onboarding trial screen. On creation it logs a view event and
 * zips the free-trial plan with the credit-upsell experiment. Once both arrive, the formatter
 * turns them into a title and two panels, which are pushed as one TrialUiState. Panel clicks come
 * in through postAction and go to the coordinator as product selections. initViewState stays null
 * until the zip succeeds.
 */
package com.jalmevel.android.ui.onboarding_v2.trial_screen.viewmodel

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.repositories.ExperimentsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2AnalyticsInteractor
import com.jalmevel.android.ui.onboarding_v2.OnBoardingV2StringFormatter
import com.jalmevel.android.ui.onboarding_v2.navigation.OnBoardingV2CoordinatorEvent
import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewstate.OnBoardingV2TrialViewAction
import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewstate.OnBoardingV2TrialViewEvent
import com.jalmevel.android.ui.onboarding_v2.trial_screen.viewstate.OnBoardingV2TrialViewState
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.rxkotlin.Singles

/**
 * relationship may be null; then relationIcon is null and the formatter receives null for it.
 */
class OnBoardingV2TrialViewModel @AssistedInject constructor(
    @Assisted val relationship: RelationshipUiData? = null,
    private val formatter: OnBoardingV2StringFormatter,
    private val subscriptionRepository: SubscriptionRepository,
    private val experimentsRepository: ExperimentsRepository,
    private val analyticsInteractor: OnBoardingV2AnalyticsInteractor
) :
    BaseViewModel<OnBoardingV2TrialViewState, OnBoardingV2TrialViewEvent, OnBoardingV2TrialViewAction>() {

    @AssistedInject.Factory
    interface Factory {
        /**
         * The null default lets callers build the view model with no relationship.
         */
        fun create(relationship: RelationshipUiData? = null): OnBoardingV2TrialViewModel
    }

    /**
     * Set only in the zip's success callback, so it is null before the data loads or if either
     * source fails.
     */
    override var initViewState: OnBoardingV2TrialViewState? = null

    /**
     * Runs once per instance, and the analytics call is made before loading starts.
     */
    init {
        analyticsInteractor.trialHomescreenStepViewed()
        subscribeToFreeTrial()
    }

    private fun handlePanelClick(productType: String) {
        sendCoordinatorEvent(OnBoardingV2CoordinatorEvent.OnProductSelected(productType))
    }

    private fun subscribeToFreeTrial() {
        // The zip emits only after both Singles succeed; if either fails, no state is built and
        // RxV2ErrorHandler receives the error. orNull unwraps the plan, so the formatter may be
        // given null.
        Singles.zip(subscriptionRepository.getFreeTrialPlan(), experimentsRepository.getCreditUpsellExperiment()).uiSubscribe({ (membershipPlan, creditUpsell) ->
            initViewState = OnBoardingV2TrialViewState.TrialUiState(
                relationIcon = relationship?.formattedIconUrl,
                title = formatter.getTrialScreenTitle(relationship, creditUpsell, membershipPlan.orNull()),
                pcPanel = formatter.getTrialPanelData(membershipPlan.orNull(), "PC"),
                gcPanel = formatter.getTrialPanelData(membershipPlan.orNull(), "PC")
            )
            // let re-reads the var, so updateViewState gets the state just built as a non-null
            // value.
            initViewState?.let {
                updateViewState(it)
            }
        }, RxV2ErrorHandler())
    }

    override fun postAction(action: OnBoardingV2TrialViewAction) {
        // Each action subtype needs its own branch here to be handled.
        when (action) {
            is OnBoardingV2TrialViewAction.OnPanelClicked -> handlePanelClick(action.productType)
        }
    }

}
