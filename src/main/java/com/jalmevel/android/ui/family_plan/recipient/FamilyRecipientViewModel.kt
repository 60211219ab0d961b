/*
 * Drives the screen where a user receives a family-plan invite. init loads the invite by id on the
 * IO scheduler, attaches its plan, and on the main thread publishes either a recipient state
 * (inviter first name plus formatted plan benefits) or a cancel action. Accepting reuses that
 * loaded invite, shows loading, calls the repository and emits a confirmation-dialog action on
 * success. State and one-off actions flow through two SingleLiveEvent streams, and init must
 * complete before accepting does anything.
 */
package com.jalmevel.android.ui.family_plan.recipient

import androidx.lifecycle.LiveData
import com.jalmevel.android.objecttypes.subscriptions.MembershipInviteModel
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FamilyRecipientViewModel @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val analyticsRepository: AnalyticsRepository,
    val formatter: MembershipFormatter,
    val familyPlanAnalyticsInteractor: FamilyPlanAnalyticsInteractor
) : BaseViewModel() {
    /**
     * Written only by the invite load; stays null until it succeeds, and also when the invite is
     * absent, which makes onAcceptInviteClicked a no-op.
     */
    private var currentInvite: MembershipInviteModel? = null

    private val mUiState = SingleLiveEvent<FamilyRecipientUiState>()
    val uiState: LiveData<FamilyRecipientUiState>
        get() = mUiState

    private val mUiAction = SingleLiveEvent<FamilyRecipientUiAction>()
    val uiAction: LiveData<FamilyRecipientUiAction>
        get() = mUiAction


    private fun subscribeToInvite(inviteId: String) {
        addDisposable(
            subscriptionRepository.getMembershipInviteByUuid(inviteId)
                .flatMap { inviteOptional ->
                    subscriptionRepository.getPlanByUuidOnce(inviteOptional.orNull()?.planId ?: "")
                        .map {
                            if (inviteOptional.isPresent)
                                inviteOptional.get().plan = it.orNull()
                            inviteOptional
                        }
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { inviteOptional ->
                        currentInvite = inviteOptional.orNull()
                        if (inviteOptional.isPresent) {
                            // Inviter name falls back to an empty string when the payload or
                            // master user is missing, and benefits fall back to an empty array.
                            val remoteFamilyInvite = inviteOptional.get().payload
                            setUiState(
                                FamilyRecipientUiState.RecipientUiState(
                                    remoteFamilyInvite?.masterUser?.firstName ?: "",
                                    formatter.getInvitePlanBenefits(
                                        inviteOptional.get().plan!!,
                                        inviteOptional.get().plan?.payload?.planBenefits
                                            ?: arrayOf()
                                    )
                                )
                            )
                        } else {
                            // An absent invite closes the screen, the same outcome as a load error
                            // below.
                            setUiAction(FamilyRecipientUiAction.CancelActivity())
                        }

                    },
                    RxV2ErrorHandler {
                        setUiAction(FamilyRecipientUiAction.CancelActivity())
                    }
                )
        )
    }

    fun init(inviteId: String) {
        subscribeToInvite(inviteId)
    }

    fun onAcceptInviteClicked() {
        val inviteNonNull = currentInvite ?: return
        familyPlanAnalyticsInteractor.familyPlanInviteAccpeted()
        // Loading is switched on before the request, and each outcome path below switches it off
        // again.
        setUiState(FamilyRecipientUiState.ShowLoadingState(true))
        addDisposable(
            subscriptionRepository.acceptMembershipInvite(inviteNonNull.uuid)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    {
                        // The emitted boolean is the accept result; false only hides loading and
                        // shows no dialog or message.
                        if (it) {
                            setUiState(FamilyRecipientUiState.ShowLoadingState(false))
                            setUiAction(FamilyRecipientUiAction.ShowConfirmationDialog)
                        } else
                            setUiState(FamilyRecipientUiState.ShowLoadingState(false))
                    },
                    RxV2ErrorHandler {
                        setUiState(FamilyRecipientUiState.ShowLoadingState(false))
                    }
                )
        )
    }

    /**
     * LiveData value assignment must happen on the main thread, which both subscriptions ensure
     * via observeOn before calling these setters.
     */
    fun setUiAction(action: FamilyRecipientUiAction) {
        mUiAction.value = action
    }

    fun setUiState(state: FamilyRecipientUiState) {
        mUiState.value = state
    }
}
