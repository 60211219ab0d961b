/*
 * Loads the panel list for a panels screen and publishes it through a view-state event, plus a
 * separate event for one-off actions. Creating the view model starts two subscriptions. One
 * records the active default plan sets and picks a family-plan plan set handle. The other keeps
 * the user's current membership plan, with any scheduled plan change attached. Panels load only
 * after init is called with an optional panel handle; each delivered list produces a Success
 * state, then an open-panel action if that handle matches a panel.
 */
package com.jalmevel.android.ui.panels

import androidx.lifecycle.LiveData
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.use_cases.home.GetPanelsUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import javax.inject.Inject

@HiltViewModel
class PanelsViewModel @Inject constructor(
    private val getPanelsUseCase: GetPanelsUseCase,
    private val subscriptionRepository: SubscriptionRepository,
    private val analyticsRepository: AnalyticsRepository
) : BaseViewModel() {

    /**
     * Carries one-off actions, currently only the deep-link open, separately from the view state;
     * callers read it through getViewAction.
     */
    private val mViewAction = SingleLiveEvent<PanelsViewActions>()

    /**
     * Sent alongside the panels in every Success state built by updateViewState.
     */
    private var bannerData = arrayListOf<PanelsViewState.PanelsBanner>()
    /**
     * An empty list means nothing has loaded yet, which makes loadPanels fetch instead of
     * re-emitting the cached list.
     */
    private var panelsData = listOf<Panel>()
    /**
     * Set by init and checked after every load, so each load that finds a match sends the open
     * action again.
     */
    private var panelHandleToOpen: String? = null
    private var panelSetHandleToOpenFamilyPlan: String? = null
    private var activePlanSets: List<PlanSetModel>? = null


    private val mViewState = SingleLiveEvent<PanelsViewState>()

    init {
        getMembershipPlansOfPlanSetsToShowFamilyPlanBanner()
        subscribeToUserActiveMembership()
    }

    private fun getMembershipPlansOfPlanSetsToShowFamilyPlanBanner() {
        addDisposable(
            subscriptionRepository.getActiveDefaultPlanSets()
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ planSets ->
                    // Keeping the list of active planSets
                    activePlanSets = planSets
                    // Normalising an empty planSetHandle to null
                    if (panelSetHandleToOpenFamilyPlan.isNullOrEmpty()) {
                        panelSetHandleToOpenFamilyPlan = null
                    }
                    // Picking the planSet whose defaultPlan has a sharing capacity > 0
                    planSets.forEach { planSet ->
                        if ((planSet.defaultPlan?.sharingCapacity ?: 0) > 0) {
                            panelSetHandleToOpenFamilyPlan = planSet.planSetHandle
                        }
                    }
                }, RxV2ErrorHandler())
        )
    }

    /**
     * Null until the membership lookup completes, and null again whenever the user has no active
     * membership.
     */
    private var currentUserMembershipPlan: MembershipPlan? = null
    /**
     * Only lists with at least one translated panel pass, and a list equal to the previous one is
     * dropped; the subscriber runs on the main thread because the last observeOn decides where it
     * runs. Errors become a Failure state.
     */
    private fun getPanelsData() {
        addDisposable(
            getPanelsUseCase.getAction()
                // Only emit once at least one panel is translated
                .filter { it.any { it.translated } }
                .distinctUntilChanged()
                .observeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // Stored before the deep-link check because openDeepLinkPanel searches
                    // panelsData.
                    panelsData = it
                    updateViewState()
                    openDeepLinkPanel()
                }, RxV2ErrorHandler { t ->
                    mViewState.setValue(PanelsViewState.Failure(t))
                })
        )
    }

    /**
     * Entry point from the screen; reports the view event before loading so it is sent even when
     * panels are cached.
     */
    fun init(panelHandle: String?) {
        this.panelHandleToOpen = panelHandle
        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("PanelScreenViewed"))
        loadPanels()
    }

    /**
     * Loading is emitted before subscribing so the screen shows progress; the cached path re-emits
     * Success and retries the deep link without fetching.
     */
    private fun loadPanels(forceReload: Boolean = false) {
        if (forceReload || panelsData.isEmpty()) {
            mViewState.setValue(PanelsViewState.Loading)
            getPanelsData()
        } else {
            updateViewState()
            openDeepLinkPanel()
        }
    }

    private fun openDeepLinkPanel() {
        // Does nothing for a null or empty handle or when no panel matches; only the first
        // matching panel is opened.
        if (panelHandleToOpen.isNullOrEmpty().not()) {
            val panel = panelsData.filter { it.handle == panelHandleToOpen }
            if (panel.isNotEmpty()) {
                val action = PanelsViewActions.OpenDeepLinkPanel(panel[0])
                mViewAction.setValue(action)
            }
        }
    }

    private fun subscribeToUserActiveMembership() {
        addDisposable(
            subscriptionRepository.lastSubscription
                .flatMap { userSubs ->
                    if (userSubs.isPresent && userSubs.get().isActiveMembership()) {
                        // A null plan id or scheduled target is looked up as an empty string
                        // instead of being skipped.
                        subscriptionRepository.getPlanByUuidOnce(userSubs.get().planId.orEmpty())
                            .flatMap { userPlan ->
                                subscriptionRepository.getPlanByUuidOnce(userSubs.get().scheduledPlanChange?.toPlanId.orEmpty())
                                    .map { scheduledPlan ->
                                        // Attaching the scheduled plan to the user's current plan
                                        val plan = if (userPlan.isPresent) {
                                            // The scheduled plan is attached to a copy of the
                                            // current plan. If the scheduled lookup finds nothing,
                                            // scheduledPlan ends up null.
                                            Optional.of(userPlan.get().copy(scheduledPlan = scheduledPlan.orNull()))
                                        } else {
                                            userPlan
                                        }
                                        Pair(plan, Optional.of(userSubs.get()))
                                    }
                            }
                    } else {
                        // Without an active membership both values hold null, so
                        // currentUserMembershipPlan is reset to null.
                        Single.just(Pair(Optional.of(null), Optional.of(null)))
                    }
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ userPlanAndSub ->
                    currentUserMembershipPlan = userPlanAndSub.first.orNull()
                }, RxV2ErrorHandler())
        )
    }


    private fun updateViewState() {
        val success = PanelsViewState.Success(panelsData, bannerData)
        mViewState.setValue(success)
    }

    /**
     * Returned as LiveData so observers cannot post values themselves.
     */
    fun getViewAction(): LiveData<PanelsViewActions> {
        return mViewAction
    }

    fun getViewState(): LiveData<PanelsViewState> {
        return mViewState
    }
}
