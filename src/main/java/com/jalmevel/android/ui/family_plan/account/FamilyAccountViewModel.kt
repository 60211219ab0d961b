/*
 * Backs the family-plan account screen. On creation it listens to the active or canceled
 * subscription, attaches the matching plan, pads the shared-member list with placeholder entries
 * up to the plan's sharing capacity, and publishes the result as UI state. Click handlers only
 * post actions through a separate LiveData that the screen observes. Both LiveData are written
 * with setValue, so writes must happen on the main thread.
 */
package com.jalmevel.android.ui.family_plan.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.paywall.FamilyPlanAnalyticsInteractor
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import javax.inject.Inject

@HiltViewModel
class FamilyAccountViewModel @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    val accountRepository: AccountRepository,
    val analyticsRepository: AnalyticsRepository,
    val familyPlanAnalyticsInteractor: FamilyPlanAnalyticsInteractor
) : BaseViewModel() {

    private val mUiState = MutableLiveData<FamilyAccountUiState>()
    private val mUiAction = MutableLiveData<FamilyAccountUiAction>()

    init {
        // Runs once per ViewModel instance, so the screen-view event is reported once and not
        // again on configuration changes.
        subscribeToUserMembership()
        familyPlanAnalyticsInteractor.familyPlanAccountScreenViewed()
    }

    private fun reportInHouseEvent(eventKey: String) {
        analyticsRepository
            .reportAnalyticsEvent(SimpleAnalyticsReport(eventKey, AnalyticsService.IN_HOUSE))
    }

    private fun subscribeToUserMembership() {
        addDisposable(
            subscriptionRepository.activeOrCanceledSubscriptionStream
                .flatMapSingle { subscriptionOptional ->
                    if (subscriptionOptional.isPresent) {
                        // If no plan matches the id, activePlan becomes null, the capacity counts
                        // as 0, and no placeholders are added.
                        subscriptionRepository.getPlanByUuidOnce(subscriptionOptional.get().planId)
                            .map { planOptional ->
                                subscriptionOptional.get().activePlan =
                                    planOptional.orNull()
                                subscriptionOptional
                            }
                    } else {
                        // An empty optional passes through unchanged, and the subscriber ignores
                        // it, so the last published state stays on screen.
                        Single.just(subscriptionOptional)
                    }
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ userSubscriptionOptional ->
                    if (userSubscriptionOptional.isPresent) {
                        val subscription = userSubscriptionOptional.get()
                        // When the subscription already has a list, this is the same list object,
                        // so the padding below inserts into the subscription's own list.
                        val sharedSubscriptionList = subscription.sharedSubscriptions ?: mutableListOf()
                        // add dummy items to represent an "add more"
                        for (i in 0 until (subscription.activePlan?.sharingCapacity ?: 0) - sharedSubscriptionList.size) {
                            // Placeholders go at the front. With capacity 5 and 2 members, i runs
                            // 0 to 2, giving 3 placeholders and then the 2 members. If members
                            // meet or exceed the capacity, the range is empty and nothing is
                            // added.
                            sharedSubscriptionList.add(
                                i,
                                UserSubscription.SharedSubscriptions(addNewSharedAccount = true)
                            )
                        }
                        // hasInvites counts only real members, not placeholders. A missing first
                        // name becomes an empty string.
                        val accountScreenData = FamilyAccountUiState.AccountScreenData(
                            name = accountRepository.userFirstName ?: "",
                            hasInvites = sharedSubscriptionList.any { !it.addNewSharedAccount },
                            sharedSubscriptions = sharedSubscriptionList
                        )

                        setUiState(accountScreenData)
                    }
                }, RxV2ErrorHandler())
        )
    }

    val uiAction: LiveData<FamilyAccountUiAction> get() {
        return mUiAction
    }

    val uiState: LiveData<FamilyAccountUiState> get() {
        return mUiState
    }

    fun onTermsAndConditionsClicked() {
        setUiAction(FamilyAccountUiAction.ShowTermsAndConditions)
    }

    fun onEditInviteClicked(sharedSubscription: UserSubscription.SharedSubscriptions) {
        setUiAction(FamilyAccountUiAction.ShowEditFlow(sharedSubscription))
    }

    fun onAddInviteClicked() {
        setUiAction(FamilyAccountUiAction.ShowInviteFlow)
    }

    fun setUiAction(action: FamilyAccountUiAction) {
        // LiveData keeps the last action and passes it to each new observer, so an action can be
        // delivered again after the screen resubscribes.
        mUiAction.value = action
    }

    fun setUiState(state: FamilyAccountUiState) {
        mUiState.value = state
    }
}
