/*
 * Runs a multi-screen family plan invitation flow. It tracks the current subscription, holds the
 * name and email typed into the form, sends the invite and tells the screens where to go next.
 * Navigation and one-off signals go out through uiAction, while uiState carries either the
 * membership data or a loading flag. The constructor subscribes to the subscription stream, which
 * fills userMembership and currentState, and sendInvite reads both. Analytics calls record taps
 * and screen views along the way.
 */
package com.jalmevel.android.ui.family_plan.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.R
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.network.entities.requests.membership.MembershipInvite
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor
import com.jalmevel.android.utils.kotlin.isEmailValid
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import javax.inject.Inject

@HiltViewModel
class InviteViewModel @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val analyticsRepository: AnalyticsRepository,
    private val familyPlanAnalyticsInteractor: FamilyPlanAnalyticsInteractor
) : BaseViewModel() {

    /**
     * Set only from the subscription stream. It is null until a subscription has been emitted, or
     * after the stream emits an empty value.
     */
    var userMembership: UserSubscription? = null
    /**
     * Holds the form's name in first and the email in second. It is reset to two empty strings
     * when another invite is started.
     */
    private var details: Pair<String, String> = Pair("", "")
    private val mUiAction = MutableLiveData<InviteUiAction>()
    private val mUiState = MutableLiveData<InviteUiState>()
    /**
     * Stays null until the stream emits a present subscription. The copies in sendInvite use safe
     * calls, so they change nothing before that point.
     */
    private var currentState: InviteUiState.InviteStateData? = null
    /**
     * Decides how skip and account taps close the flow. It stays false until init(isAccountFlow)
     * is called.
     */
    private var isAccountFlow = false

    /**
     * Runs at construction, before the screen calls init(isAccountFlow), so the stream is already
     * being observed while the flag is still false.
     */
    init {
        subscribeToCurrentUserMembership()
    }

    fun init(isAccountFlow: Boolean) {
        this.isAccountFlow = isAccountFlow
        familyPlanAnalyticsInteractor.familyPlanConfirmationScreenViewedPostPurchase()
    }

    val uiAction: LiveData<InviteUiAction> get() {
        return mUiAction
    }

    val uiState: LiveData<InviteUiState> get() {
        return mUiState
    }

    fun onStartInvitingClicked() {
        familyPlanAnalyticsInteractor.familyPlanSendInviteTapped()
        setUiAction(InviteUiAction.NavigateToScreenWithAction(R.id.action_inviteGetStartedFragment_to_inviteFormFragment))
    }

    private fun moveToConfirmationScreen() {
        setUiAction(InviteUiAction.NavigateToScreenWithAction(R.id.action_inviteFormFragment_to_inviteConfirmationFragment))
    }

    private fun moveToFormFromConfirmationScreen() {
        setUiAction(InviteUiAction.NavigateToScreenWithAction(R.id.action_inviteConfirmationFragment_to_inviteFormFragment))
    }

    private fun moveToFormFromErrorScreen() {
        setUiAction(InviteUiAction.NavigateToScreenWithAction(R.id.action_inviteErrorFragment_to_inviteFormFragment))
    }

    fun onDataChanged(name: String, email: String) {
        details = Pair(name, email)

        // The button is enabled only when both fields are non-empty. For example, "Ann" with an
        // empty email gives false. Whether the email is valid is checked later, on send.
        setUiAction(
            InviteUiAction.EnableContinueButton(
                name.isNotEmpty() && email.isNotEmpty()
            )
        )
    }

    fun onSkipInviteClicked() {

        familyPlanAnalyticsInteractor.familyPlanSkipForNowTapped()

        // In the account flow the screen just closes. Otherwise it closes and asks for a redirect
        // to the account screen.
        if (isAccountFlow) {
            setUiAction(InviteUiAction.CloseScreen)
        } else {
            setUiAction(InviteUiAction.CloseScreenRedirectToAccount)
        }
    }

    fun onOpenAccountClicked() {

        familyPlanAnalyticsInteractor.familyPlanGoToAccountTapped()

        if (isAccountFlow) {
            setUiAction(InviteUiAction.CloseScreen)
        } else {
            setUiAction(InviteUiAction.CloseScreenRedirectToAccount)
        }

    }

    private fun reportInHouseEvent(eventKey: String) {
        val simpleAnalyticsReport = SimpleAnalyticsReport(eventKey, AnalyticsService.IN_HOUSE)
        analyticsRepository.reportAnalyticsEvent(simpleAnalyticsReport)
    }

    fun onSendInviteClicked() {
        // Only the email is validated here. The name only had to be non-empty to enable the
        // button.
        if (details.second.isEmailValid())
            sendInvite()
        else
            setUiAction(InviteUiAction.ShowEmailInvalidError)
    }

    private fun sendInvite() {
        // Shows the loading flag first. Failure paths replace it with currentState or a cleared
        // flag, while success only navigates.
        setUiState(InviteUiState.ShowLoadingState(true))
        // Stores the sent name in currentState, so later state emissions carry it.
        this.currentState = this.currentState?.copy(selectedName = details.first)
        addDisposable(
            subscriptionRepository.sendMembershipInvite(
                userMembership?.subscriptionId ?: "",
                MembershipInvite.SendInvite(details.first, details.second)
            )
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    {
                        // it.first is the success flag and it.second the optional error, as the
                        // branches below read them.
                        if (it.first) {
                            moveToConfirmationScreen()
                        } else {
                            val error = it.second
                            // Only an invalid-or-missing-params error updates the state and opens
                            // the error screen. A failed result without such an error only clears
                            // the loading indicator.
                            if (error != null && error.isHTTPInvalidOrMissingParams()) {

                                this.currentState = this.currentState?.copy(
                                    errorCode = error.errorCode
                                )

                                // If currentState is still null, the fallback clears the loading
                                // flag instead.
                                setUiState(this.currentState ?: InviteUiState.ShowLoadingState(false))

                                setUiAction(InviteUiAction.NavigateToScreenWithAction(R.id.action_inviteFormFragment_to_inviteErrorFragment))

                                // Only error code 2 reports the error-screen-viewed event. Other
                                // codes still open the error screen without it.
                                if (error.errorCode == 2) {
                                    familyPlanAnalyticsInteractor.familyPlanInviteErrorScreenViewed()
                                }
                            } else {
                                setUiState(InviteUiState.ShowLoadingState(false))
                            }
                        }
                    }, RxV2ErrorHandler {
                        setUiState(InviteUiState.ShowLoadingState(false))
                    }
                )
        )
    }

    fun onInviteFormViewed() {
        familyPlanAnalyticsInteractor.familyPlanInviteScreenViewed()
    }

    fun onInviteSentScreenViewed() {
        familyPlanAnalyticsInteractor.familyPlanConfirmationScreenViewedPostInvite()
    }

    /**
     * With the default false, this returns from the confirmation screen and logs an
     * invite-someone-else tap. With true, it returns from the error screen without that event.
     */
    fun onSendAnotherInviteClicked(isErrorScreen: Boolean = false) {
        details = Pair("", "")
        // Clearing through onDataChanged also emits EnableContinueButton(false), since both fields
        // are now empty.
        onDataChanged("", "")
        if (isErrorScreen) {
            moveToFormFromErrorScreen()
        } else {
            moveToFormFromConfirmationScreen()
            familyPlanAnalyticsInteractor.familyPlanInviteSomeoneElseTapped()
        }
    }

    private fun subscribeToCurrentUserMembership() {
        addDisposable(
            subscriptionRepository.lastSubscriptionStream
                .flatMapSingle {
                    if (it.isPresent) {
                        subscriptionRepository.getPlanByUuid(it.get().planId).map { plan ->
                            userMembership =
                                it.get().copy(activePlan = plan)
                            plan
                        }
                    }
                    // userMembership takes the emitted subscription, or null for an empty value,
                    // and the unchanged optional is passed on.
                    userMembership = it.orNull()
                    Single.just(it)
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    {
                        if (it.isPresent) {
                            // Rebuilt from scratch on each present emission. This drops any
                            // errorCode set by a failed send but keeps the name from details.
                            this.currentState = InviteUiState.InviteStateData(
                                userMembership,
                                details.first,
                                (userMembership?.activePlan?.sharingCapacity
                                    ?: 0) - (userMembership?.sharedSubscriptions?.size ?: 0)
                            )

                            setUiState(this.currentState!!)
                        }
                    },
                    RxV2ErrorHandler { e ->
                        e.localizedMessage
                    }
                )
        )
    }

    /**
     * LiveData.value must be set on the main thread. Both Rx chains here observe on the main
     * scheduler before they reach these setters.
     */
    fun setUiAction(action: InviteUiAction) {
        mUiAction.value = action
    }

    fun setUiState(state: InviteUiState) {
        mUiState.value = state
    }
}
