/*
 * Drives a bottom sheet for editing one shared family plan subscription. init picks a pending or
 * accepted form from the subscription's status and stores the subscription, which every later
 * action reads. Each action runs in two steps: a "clicked" method logs analytics and asks for a
 * confirmation dialog, and the matching "confirmed" method shows loading, calls the repository on
 * the IO scheduler and handles the result on the main thread. A true result logs analytics and
 * shows a success dialog whose callback dismisses the form, while a false result or an error goes
 * to handleGenericError. The view receives results through two SingleLiveEvent streams, one for
 * screen state and one for one-off actions.
 */
package com.jalmevel.android.ui.family_plan.edit

import androidx.lifecycle.LiveData
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription.SharedSubscriptions
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetUiAction.DismissEditForm
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetUiAction.ShowCancelConfirmationDialog
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetUiAction.ShowCancelInviteSuccessDialog
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetUiAction.ShowGenericErrorDialog
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetUiAction.ShowRemoveMemberConfirmationDialog
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetUiAction.ShowRemoveMemberSuccessDialog
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetUiAction.ShowResendConfirmationDialog
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetUiAction.ShowResendInviteSuccessDialog
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetUiState.AcceptedEditFormData
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetUiState.PendingEditFormData
import com.jalmevel.android.ui.family_plan.edit.EditBottomSheetUiState.ShowLoadingScreen
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditBottomSheetViewModel @Inject constructor(
        val subscriptionRepository: SubscriptionRepository,
        val analyticsRepository: AnalyticsRepository,
        familyPlanAnalyticsInteractor: FamilyPlanAnalyticsInteractor
) : BaseViewModel() {

    /**
     * Screen content, either form data or the loading overlay, exposed read-only as uiState.
     */
    private val mUiState = SingleLiveEvent<EditBottomSheetUiState>()
    val uiState: LiveData<EditBottomSheetUiState>
        get() = mUiState

    /**
     * Dialogs and dismissal travel apart from mUiState, so posting a dialog does not overwrite the
     * last form or loading state.
     */
    private val mUiAction = SingleLiveEvent<EditBottomSheetUiAction>()
    val uiAction: LiveData<EditBottomSheetUiAction>
        get() = mUiAction

    /**
     * Set once by init to the form it built.
     */
    private var currentState: EditBottomSheetUiState? = null

    /**
     * Null until init runs, or after init(null); every later call then falls back to empty strings
     * for the name and both ids.
     */
    private var sharedSubscription: SharedSubscriptions? = null

    val familyPlanAnalyticsInteractor: FamilyPlanAnalyticsInteractor

    fun init(sharedSubscriptions: SharedSubscriptions?) {
        sharedSubscription = sharedSubscriptions
        // Invited members get the pending form, everyone else the accepted one
        val state = if (sharedSubscriptions?.status == "invited") {
            PendingEditFormData(
                    name = sharedSubscriptions.name,
                    email = sharedSubscriptions.email,
            )
        } else {
            // Reached for any status other than "invited" and for a null subscription, hence the
            // empty-string fallbacks; the pending branch needs no ?. because a matching status
            // already proves the subscription non-null.
            AcceptedEditFormData(
                    name = sharedSubscriptions?.name ?: "",
                    email = sharedSubscriptions?.email ?: "",
            )
        }
        currentState = state
        setUiState(state)

        // Fires on every init call, so calling init twice logs the screen view twice.
        familyPlanAnalyticsInteractor.familyPlanInviteeDetailsScreenViewed()
    }

    fun onCancelInviteClicked() {
        familyPlanAnalyticsInteractor.familyPlanCancelInviteTapped()

        // Only asks for confirmation; no request is sent until onCancelInviteConfirmed.
        setUiAction(ShowCancelConfirmationDialog(name = sharedSubscription?.name ?: ""))
    }

    fun onCancelInviteConfirmed() {
        // Loading stays up on success, since the success dialog and its dismiss callback end the
        // sheet; only handleGenericError turns it off.
        setUiState(ShowLoadingScreen(show = true))
        // masterSubscriptionId is sent as the membership id and id as the invite id; without init
        // both go out as empty strings.
        val disposable = subscriptionRepository
                .cancelMembershipInvite(
                        membershipId = sharedSubscription?.masterSubscriptionId ?: "",
                        inviteId = sharedSubscription?.id ?: "",
                )
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                        { success ->
                            if (success) {
                                familyPlanAnalyticsInteractor.familyPlanInviteCancelled()

                                // The lambda is handed to the dialog and, when the dialog invokes
                                // it, posts DismissEditForm as a second action.
                                setUiAction(ShowCancelInviteSuccessDialog {
                                    setUiAction(DismissEditForm)
                                })
                            } else {
                                handleGenericError()
                            }
                        },
                        RxV2ErrorHandler(RxErrorRunnable { handleGenericError() })
                )

        // Registers the request with BaseViewModel's disposable tracking.
        addDisposable(disposable)
    }

    fun onRemoveMemberClicked() {
        familyPlanAnalyticsInteractor.familyPlanRemoveMemberTapped()

        setUiAction(ShowRemoveMemberConfirmationDialog(name = sharedSubscription?.name ?: ""))
    }

    /**
     * Same flow as onCancelInviteConfirmed, with the remove endpoint and its own analytics event.
     */
    fun onRemoveMemberConfirmed() {
        setUiState(ShowLoadingScreen(show = true))
        val disposable = subscriptionRepository
                .removeMembershipInvite(
                        membershipId = sharedSubscription?.masterSubscriptionId ?: "",
                        inviteId = sharedSubscription?.id ?: "",
                )
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                        { success ->
                            if (success) {
                                familyPlanAnalyticsInteractor.familyPlanMemberRemoved()

                                setUiAction(ShowRemoveMemberSuccessDialog {
                                    setUiAction(DismissEditForm)
                                })
                            } else {
                                handleGenericError()
                            }
                        },
                        RxV2ErrorHandler(RxErrorRunnable { handleGenericError() })
                )

        addDisposable(disposable)
    }

    fun onResendInviteClicked() {
        familyPlanAnalyticsInteractor.familyPlanResendInviteTapped()

        setUiAction(ShowResendConfirmationDialog(name = sharedSubscription?.name ?: ""))
    }

    /**
     * Same flow again with the resend endpoint; on success the sheet is dismissed even though the
     * invite still exists.
     */
    fun onResendInviteConfirmed() {
        setUiState(ShowLoadingScreen(show = true))
        val disposable = subscriptionRepository
                .resendMembershipInvite(
                        membershipId = sharedSubscription?.masterSubscriptionId ?: "",
                        inviteId = sharedSubscription?.id ?: "",
                )
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                        { success ->
                            if (success) {
                                familyPlanAnalyticsInteractor.familyPlanInviteResent()

                                setUiAction(ShowResendInviteSuccessDialog {
                                    setUiAction(DismissEditForm)
                                })
                            } else {
                                handleGenericError()
                            }
                        },
                        RxV2ErrorHandler(RxErrorRunnable { handleGenericError() })
                )

        addDisposable(disposable)
    }

    /**
     * Shared by the false result and the error handler of all three requests; loading is hidden
     * first, so the error dialog appears over the form rather than a spinner.
     */
    private fun handleGenericError() {
        setUiState(ShowLoadingScreen(show = false))
        setUiAction(ShowGenericErrorDialog)
    }

    /**
     * Assigns value directly, which LiveData only allows on the main thread; the request callbacks
     * meet this through observeOn(mainThreadSchedulerv2).
     */
    fun setUiAction(action: EditBottomSheetUiAction) {
        mUiAction.value = action
    }

    fun setUiState(state: EditBottomSheetUiState) {
        mUiState.value = state
    }

    /**
     * Fills the val declared without an initializer from the constructor parameter of the same
     * name.
     */
    init {
        this.familyPlanAnalyticsInteractor = familyPlanAnalyticsInteractor
    }
}
