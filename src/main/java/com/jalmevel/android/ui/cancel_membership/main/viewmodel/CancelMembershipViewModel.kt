/*
 * Drives the membership cancellation screen. On init it asks the legacy repository which
 * cancellation flow applies; for one flow type it fetches a cancellation URL from the refactored
 * repository and publishes it as a CancellationView state. Every outcome action from the screen
 * forces a fresh subscription fetch and then navigates to the member tab. Errors show a generic
 * dialog that leads home. Repository calls run on Dispatchers.IO, and view state and coordinator
 * events are sent only after those calls return.
 */
package com.jalmevel.android.ui.cancel_membership.main.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.MembershipCancellationFlowType
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.cancel_membership.main.viewstate.CancelMembershipViewAction
import com.jalmevel.android.ui.cancel_membership.main.viewstate.CancelMembershipViewEvent
import com.jalmevel.android.ui.cancel_membership.main.viewstate.CancelMembershipViewState
import com.jalmevel.android.ui.cancel_membership.navigation.CancelMembershipCoordinatorEvent
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.withContext

@HiltViewModel
@StabilityInferred(parameters = 0)
class CancelMembershipViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,

) : BaseViewModel<CancelMembershipViewState, CancelMembershipViewEvent, CancelMembershipViewAction>() {

    /**
     * No initial view state is supplied; the only state this class ever sets is the
     * CancellationView from collectMembershipData.
     */
    override var initViewState: CancelMembershipViewState? = null

    private fun closeAndRefreshSubscriptions() {
        vmLaunch {
            // Force a fresh fetch of the subscriptions before returning to the member tab
            withContext(Dispatchers.IO) {
                // Set before awaitFirst so the subscriptions stream bypasses cached data; the flag
                // is never reset here, so it stays set afterwards.
                subscriptionRepository.ignoreSubscriptionsCache = true
                try {
                    subscriptionRepository.jalmevelSubscriptions.awaitFirst()
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the coroutine still stops it; otherwise the
                    // generic catch below would swallow it and navigation would run anyway.
                    throw e
                } catch (e: Exception) {
                    // A failed refresh still returns to the member tab.
                }
            }
            // Reached whether the refresh succeeded or failed, but only once it has finished.
            sendCoordinatorEvent(CancelMembershipCoordinatorEvent.MemberTab)
        }
    }

    private fun collectMembershipData() {
        // An exception from either repository call is routed to handleError, which shows the
        // dialog; no view state is updated in that case.
        vmLaunch(CoroutineExceptionHandler { _, _ -> handleError() }) {
            val cancellationUrl = withContext(Dispatchers.IO) {
                if (subscriptionRepository.getMembershipCancellationFlow() == MembershipCancellationFlowType.ChurnKey) {
                    subscriptionRepositoryRefactored.getMembershipCancellationUrl()
                } else {
                    null
                }
            }
            // For any other flow type, or a null URL, no state is published.
            cancellationUrl?.let {
                updateViewState(
                    CancelMembershipViewState.CancellationView(
                        cancellationUrl,
                        false,
                    )
                )
            }
        }
    }

    internal fun handleError() {
        sendCoordinatorEvent(
            GlobalCoordinatorEvent.ShowGenericDialog(
                dialogData = DialogData(
                    description = "This action could not be performed. Please contact customer service at help@support.example for further assistance.",
                    positiveCta = "Okay",
                )
            ) {
                // The trailing lambda attached to the dialog event sends the Home event, not
                // MemberTab.
                sendCoordinatorEvent(CancelMembershipCoordinatorEvent.Home)
            }
        )
    }

    /**
     * Loading starts only when the screen calls this; construction alone fetches nothing.
     */
    fun init() {
        collectMembershipData()
    }

    /**
     * Five of the six actions share the refresh-then-navigate path; only Error goes to the dialog
     * instead.
     */
    override fun postAction(action: CancelMembershipViewAction) {
        when (action) {
            CancelMembershipViewAction.Back -> closeAndRefreshSubscriptions()
            CancelMembershipViewAction.MembershipDowngraded -> closeAndRefreshSubscriptions()
            CancelMembershipViewAction.MembershipCancelled -> closeAndRefreshSubscriptions()
            CancelMembershipViewAction.MembershipCollectionPaused -> closeAndRefreshSubscriptions()
            CancelMembershipViewAction.MembershipCollectionResumed -> closeAndRefreshSubscriptions()
            CancelMembershipViewAction.Error -> handleError()
        }
    }
}
