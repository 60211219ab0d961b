/*
 * Backs an account bottom sheet by merging several sources into one AccountViewState held in data.
 * Rx streams feed the user's name, credits and membership, and coroutines fetch the paywall type
 * and the referrer dashboard URL. Each result replaces data with a copy that changes only its own
 * fields, then re-emits the whole state through viewState. One-off events go through viewAction
 * instead. Sign-out runs as a chain: confirmation with the drafts count, a connectivity check,
 * logout, identity cleanup, clearing user data, and finally AccountSignOut.
 */
package com.jalmevel.android.ui.account

import androidx.lifecycle.LiveData
import com.instabug.library.Instabug
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.use_cases.refer_friend.GetReferrerDashboardUrlUseCase
import com.jalmevel.android.utils.SystemUtils
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.reactive.awaitFirst

@HiltViewModel
class AccountBottomSheetViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val accountRepository: AccountRepository,
    private val creditsRepository: CreditsRepository,
    private val orderRepository: OrderRepository,
    private val getReferrerDashboardUrlUseCase: GetReferrerDashboardUrlUseCase,
    private val membershipPaywallUseCase: MembershipPaywallUseCase
) : BaseViewModel() {

    /**
     * Stays 0 until subscribeToDrafts finishes, so a sign-out confirmation shown earlier reports
     * zero drafts.
     */
    private var draftsCount = 0

    /**
     * Holds the only copy of the state. Writers always copy it and then call updateViewState, so
     * values from the other sources survive each update.
     */
    internal var data = AccountUiState.AccountViewState()
    private val mViewState = SingleLiveEvent<AccountUiState>()
    private val mViewAction = SingleLiveEvent<AccountUiAction>()

    /**
     * Starts all state sources once per view model; each one emits the full state whenever its own
     * value arrives.
     */
    init {
        subscribeToUserName()
        subscribeToUserCredits()
        subscribeToActiveMembership()
        getMembershipPaywallType()
        getReferrerDashboardUrl()
    }

    private fun cleanUserData() {
        val disposable = accountRepository.clearUserData()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                {
                    // Sent only after clearUserData completes, so the UI learns of sign-out after
                    // local user data is gone.
                    mViewAction.setValue(AccountUiAction.AccountSignOut)
                },
                RxV2ErrorHandler()
            )
        addDisposable(disposable)
    }

    private fun getMembershipPaywallType() {
        vmLaunch {
            val paywallType = membershipPaywallUseCase
                .getAction(MembershipPaywallUseCase.Params.MainScreenFlow)
            data = data.copy(paywallType = paywallType)
            updateViewState()
        }
    }

    private fun getReferrerDashboardUrl() {
        vmLaunch {
            val referrerDashboardUrl = getReferrerDashboardUrlUseCase.getAction(
                params = GetReferrerDashboardUrlUseCase.Params(forUiComponent = true)
            )

            // Moves the write to the main thread, where the Rx callbacks also write data, so
            // updates to data are not made from another thread.
            withContext(Dispatchers.Main) {
                data = data.copy(rafDashboard = referrerDashboardUrl)
                updateViewState()
            }
        }
    }

    private fun subscribeToActiveMembership() {
        val disposable = subscriptionRepository.hasActiveSubscriptionStream()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { activeMembership: Boolean ->
                    data = data.copy(
                        isMember = activeMembership,
                        isUnlimitedMember = subscriptionRepository.isUnlimitedPlanMember
                    )
                    updateViewState()
                },
                RxV2ErrorHandler()
            )
        addDisposable(disposable)
    }

    private fun subscribeToDrafts() {
        vmLaunch {
            // take(1) reads a single count and ends, so later draft changes are not seen unless
            // init() runs again. awaitFirst throws if the stream completes without a value.
            draftsCount = orderRepository.getDraftsCount().take(1).awaitFirst()
        }
    }

    private fun subscribeToUserCredits() {
        val disposable = creditsRepository.getUserCredits()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { credits: Int ->
                    data = data.copy(
                        credits = credits
                    )
                    updateViewState()
                },
                RxV2ErrorHandler()
            )
        addDisposable(disposable)
    }

    private fun subscribeToUserName() {
        // Has no subscribeOn, so the upstream work runs on the thread that subscribes. Only
        // delivery moves to the main thread.
        val disposable = accountRepository.getUserFirstNameStream()
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { firstName: String ->
                    data = data.copy(
                        username = firstName
                    )
                    updateViewState()
                },
                RxV2ErrorHandler()
            )
        addDisposable(disposable)
    }

    internal fun updateViewState() {
        // Pushes the entire current state, not a diff, so observers can render from each emission
        // alone.
        mViewState.value = data
    }

    val viewAction: LiveData<AccountUiAction>
        get() = mViewAction

    val viewState: LiveData<AccountUiState>
        get() = mViewState

    /**
     * Unlike the init block, this can be called repeatedly. Each call refreshes the drafts count
     * and re-emits the current state to a newly attached observer.
     */
    fun init() {
        subscribeToDrafts()
        updateViewState()
    }

    fun onSignOutClicked() {
        mViewAction.setValue(AccountUiAction.AccountSignOutConfirmation(draftsCount))
    }

    fun signOut() {
        // Without a network, only AccountNoNetwork is sent and logout is never called.
        if (!SystemUtils.isConnectedToNetwork()) {
            mViewAction.setValue(AccountUiAction.AccountNoNetwork)
            return
        }
        val disposable = accountRepository.logout()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                {
                    // These steps run only after logout succeeds. On a logout error,
                    // RxV2ErrorHandler receives it and no sign-out action is sent.
                    FeatureFlagWrapperFactory.getWrapper().removeAllIdentities()
                    Instabug.logoutUser()
                    cleanUserData()
                },
                RxV2ErrorHandler()
            )
        addDisposable(disposable)
    }
}
