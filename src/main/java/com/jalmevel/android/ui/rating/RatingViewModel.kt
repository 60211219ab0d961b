/*
 * Turns rating-prompt taps and feedback text into analytics events and LiveData output. Negative
 * picks navigate to the feedback destination; positive picks emit the review action. Feedback is
 * submitted as a low-priority help-centre ticket in a coroutine, bracketed by a loading state and
 * ending in dismissal or error.
 */
package com.jalmevel.android.ui.rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.R
import com.jalmevel.android.repositories.HelpCentreRepository
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RatingViewModel @Inject constructor(
    val accountRepository: AccountRepository,
    val subscriptionRepository: SubscriptionRepository,
    val helpCentreRepository: HelpCentreRepository,
    val analyticsInteractor: RatingModalAnalyticsInteractor,
) : BaseViewModel() {
    private val mRatingUiState = MutableLiveData<RatingUiState>()
    val ratingUiState: LiveData<RatingUiState> = mRatingUiState

    private val mRatingUiAction = MutableLiveData<RatingUiAction>()
    val ratingUiAction: LiveData<RatingUiAction> = mRatingUiAction

    /**
     * Fires once per instance, when the view model is created.
     */
    init {
        analyticsInteractor.ratingModalViewed()
    }

    fun onNegativeSelectionClicked() {
        analyticsInteractor.ratingsModalNegativeTapped()
        setUiAction(RatingUiAction.MoveToDestination(R.id.action_ratingSelectionFragment_to_ratingFeedbackFragment))
    }

    fun onPositiveSelectionClicked() {
        analyticsInteractor.ratingsModalPositiveTapped()
        setUiAction(RatingUiAction.StartGoogleReview)
    }

    fun onSendFeedback(text: String) {
        analyticsInteractor.ratingsModalFeedbackSent(text)
        // Set synchronously before the launch; Dismiss or ErrorSending later replaces it.
        setUiState(RatingUiState.Loading(true))
        vmLaunch {
            try {
                helpCentreRepository.submitTicket("ratingFeedbackEmail", text, HelpCentreRepository.TicketPriority.Low)
                setUiState(RatingUiState.Dismiss)
            } catch (e: Exception) {
                setUiState(RatingUiState.ErrorSending)
            }
        }
    }

    /**
     * Setting value must happen on the main thread; the last action is replayed to new observers.
     */
    fun setUiAction(action: RatingUiAction) {
        mRatingUiAction.value = action
    }

    fun setUiState(state: RatingUiState) {
        mRatingUiState.value = state
    }
}
