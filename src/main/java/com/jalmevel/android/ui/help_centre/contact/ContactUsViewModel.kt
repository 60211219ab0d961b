/*
 * Drives the help-centre contact form. It holds the selectable reasons, the user's email and a
 * send-button flag, and publishes them as ContactForm states on uiState, with one-off events on
 * uiAction. Reason and message input go into two behavior subjects, and their combined latest
 * values set the flag. Sending calls the help-centre repository and swaps the form for Loading,
 * then MoveToSuccess or ErrorSending. Call setMainViewModel before a suggestion is tapped, and
 * init(cardId) before sending if the ticket should be tied to a card.
 */
package com.jalmevel.android.ui.help_centre.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.repositories.HelpCentreRepository
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.help_centre.HelpCentreAnalyticsInteractor
import com.jalmevel.android.ui.help_centre.HelpCentreMainViewModel
import com.jalmevel.android.ui.history.HistoryAnalyticsInteractor
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject

@HiltViewModel
class ContactUsViewModel @Inject constructor(
    val accountRepository: AccountRepository,
    val subscriptionRepository: SubscriptionRepositoryRefactored,
    val helpCentreRepository: HelpCentreRepository,
    val analyticsInteractor: HelpCentreAnalyticsInteractor,
    val historyAnalyticsInteractor: HistoryAnalyticsInteractor

) : BaseViewModel() {

    /**
     * Set only through setMainViewModel and read by onSuggestionTapped, so tapping a suggestion
     * before that call throws because the lateinit property is uninitialized.
     */
    private lateinit var mainViewModel: HelpCentreMainViewModel
    /**
     * Send-button flag, recomputed by the combined reason/message subscription and copied into
     * each ContactForm state by refreshContactForm.
     */
    private var enableCTA: Boolean = false

    private val mUiState: MutableLiveData<ContactFormUiState> = MutableLiveData()
    private val mUiAction: MutableLiveData<ContactUsUiAction> = MutableLiveData()

    /**
     * Behavior subjects keep their latest value, so the current reason can be read synchronously
     * through .value when refreshing, sending or following a suggestion.
     */
    private val reasonStream: BehaviorSubject<ContactUsReason> = BehaviorSubject.create()
    private val messageStream: BehaviorSubject<String> = BehaviorSubject.create()

    private var userEmail = ""
    /**
     * Null unless init was given a card id; it picks which analytics interactor is called and is
     * passed with the submitted ticket.
     */
    private var cardSerialId: Long? = null

    companion object {
        const val ORDERS_TAB = "tn://orders"
        const val MANAGE_MEMBERSHIP = "tn://managemembership"
    }

    /**
     * Reasons with a deep link also carry a suggestion, which shows under the picker when that
     * reason is selected; the var is reassigned once membership is known.
     */
    var reasons: List<ContactUsReason> = listOf(
        ContactUsReason(
            "Where is my order",
            "You can review your order status and resend a recent card in your <b><font color=\"#37b1bf\">orders tab</font></b>",
            ORDERS_TAB
        ),
        ContactUsReason(
            "Problem with an order I received",
            "If you're unhappy with your order, simply tap 'Need help' when you view a card in your <b><font color=\"#37b1bf\">orders</font></b>",
            ORDERS_TAB
        ),
        ContactUsReason(
            "Help with my membership",
            "You can manage your membership either in app or on our website by going to <b><font color=\"#37b1bf\">manage my membership</font></b>",
            MANAGE_MEMBERSHIP,
            hideForNonMembers = true
        ),
        ContactUsReason("Trouble logging in"),
        ContactUsReason("Technical Difficulties"),
        ContactUsReason("Business Partnership Enquiry"),
        ContactUsReason("Give some feedback"),
        ContactUsReason("Other")
    )

    /**
     * The email is read before the first refresh so the initial ContactForm already carries it;
     * the membership result comes later and may shrink the list and refresh again.
     */
    init {
        userEmail = accountRepository.getUserEmail()
        refreshContactForm()
        subscribeToFieldsAreValid()
        subscribeToCurrentMembership {
            // Membership-only reasons are hidden from non-members
            if (!it) {
                // From the eight reasons above a non-member keeps seven, since only "Help with my
                // membership" sets hideForNonMembers.
                reasons = reasons.filterNot { reason -> reason.hideForNonMembers }
                refreshContactForm()
            }
        }
    }

    private fun subscribeToFieldsAreValid() {
        // combineLatest emits nothing until both a reason and a message have been pushed.
        Flowables.combineLatest(
            reasonStream.toFlowable(BackpressureStrategy.LATEST),
            messageStream.toFlowable(BackpressureStrategy.LATEST)
        )
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({
                // A reason plus "   " keeps the button disabled, while a reason plus "Hi" enables
                // it.
                enableCTA = it.first != null && it.second.isNotBlank()
                // Refreshing only while the form is showing stops a typing event from replacing a
                // Loading state during submission.
                if (mUiState.value is ContactFormUiState.ContactForm) {
                    refreshContactForm()
                }
            }, RxV2ErrorHandler())
    }

    private fun subscribeToCurrentMembership(isActiveMember: (Boolean) -> Unit) {
        vmLaunch { isActiveMember(subscriptionRepository.hasActiveSubscription()) }
    }

    fun init(cardId: Long?) {
        cardSerialId = cardId
    }

    val uiAction: LiveData<ContactUsUiAction> get() = mUiAction
    internal val uiState: LiveData<ContactFormUiState> get() = mUiState

    fun onCloseTapped() {
        // Resetting to NoAction straight after means observers that attach later get NoAction
        // instead of a replayed close, since LiveData hands new observers its last value.
        mUiAction.value = ContactUsUiAction.CloseScreen
        mUiAction.value = ContactUsUiAction.NoAction
    }

    fun onMessageChanged(message: String) {
        messageStream.onNext(message)
    }

    fun onReasonSelected(reason: ContactUsReason) {
        reasonStream.onNext(reason)
        // Refreshed at once so the new reason's suggestion appears even before any message is
        // typed, when combineLatest has not emitted yet.
        refreshContactForm()
    }

    /**
     * Sends the given text, not the latest messageStream value; the subject falls back to an empty
     * string when no reason was chosen.
     */
    fun onSendForm(text: String?) {
        cardSerialId?.let {
            historyAnalyticsInteractor.sendSupportTicketTapped(cardSerialId!!)
        } ?: run {
            analyticsInteractor.sendSupportTicketTapped()
        }
        // The form is replaced by a loading state. Success ends with Loading(false) and
        // MoveToSuccess, while a failure restores the form and raises ErrorSending.
        mUiState.value = ContactFormUiState.Loading(true)
        vmLaunch {
            try {
                helpCentreRepository.submitTicket(
                    reasonStream.value?.subject ?: "",
                    text ?: "empty",
                    HelpCentreRepository.TicketPriority.Medium,
                    cardSerialId
                )
                try {
                    mUiState.value = ContactFormUiState.Loading(false)
                    mUiAction.value = ContactUsUiAction.MoveToSuccess

                    cardSerialId?.let {
                        historyAnalyticsInteractor.supportTicketSent(cardSerialId!!)
                    } ?: run {
                        analyticsInteractor.supportTicketSent(reasonStream.value?.subject ?: "")
                    }

                } catch (error: Exception) {
                    refreshContactForm()
                    mUiAction.value = ContactUsUiAction.ErrorSending
                }
            } catch (error: Exception) {
                refreshContactForm()
                mUiAction.value = ContactUsUiAction.ErrorSending
            }
        }
    }

    fun onSuggestionTapped() {
        // Does nothing when no reason is selected or the selected reason has no deep link, such as
        // "Other".
        reasonStream.value?.deepLink?.let {
            mainViewModel.onLaunchDeepLink(it)
        }

    }

    fun refreshContactForm() {
        // Builds the whole state from the current fields, so a change to enableCTA, reasons or the
        // selected reason shows only after this runs.
        mUiState.value = ContactFormUiState.ContactForm(
            enableCTA,
            userEmail,
            reasons,
            reasonStream.value?.suggestion
        )
    }

    fun setMainViewModel(mainViewModel: HelpCentreMainViewModel) {
        this.mainViewModel = mainViewModel
    }

}
