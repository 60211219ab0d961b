/*
 * Drives the gift purchase screens by turning a repository stream of add-on product sets, the
 * user's product choice and the recipient form into UI state and one-off UI actions. Product sets
 * arrive through an Rx subscription started at construction and are cached, and `init(handle)`
 * picks which set to preselect, whichever of the two comes first. Choosing a product stores it and
 * opens the form. Form updates are copied onto that product, `continueToPayment` checks the email
 * before emitting the checkout action, and `onPaymentSuccess` reports the purchase and shows the
 * success dialog. The lateinit fields mean these calls must happen in that order.
 */
package com.jalmevel.android.ui.gifting_membership

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.instabug.library.Instabug
import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductSet
import com.jalmevel.android.network.entities.responses.add_on_products.GiftingRecipientData
import com.jalmevel.android.repositories.AddOnProductsRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingUiAction.OnBackButtonClicked
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingUiAction.ShowGiftingCheckout
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingUiAction.ShowMembershipGiftingForm
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingUiAction.ShowSuccessDialog
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingUiState.AddScreenData
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingUiState.EmailInvalid
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingUiState.EnableGiftingFormContinue
import com.jalmevel.android.ui.gifting_membership.MembershipGiftingUiState.GiftScreenTitle
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.ui.paywall.MembershipGiftingAnalyticsInteractor
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import javax.inject.Inject

class MembershipGiftingViewModel @Inject constructor(
    private val addOnProductsRepository: AddOnProductsRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val membershipGiftingAnalyticsInteractor: MembershipGiftingAnalyticsInteractor
) : BaseViewModel() {

    /**
     * Holds the latest screen state, such as the set list, title, form validity or invalid email.
     */
    private val mUiState: MutableLiveData<MembershipGiftingUiState> = MutableLiveData()
    /**
     * One-off navigation and dialog actions go through a SingleLiveEvent, kept apart from the
     * state stream.
     */
    private val mUiAction: SingleLiveEvent<MembershipGiftingUiAction> = SingleLiveEvent()

    val uiAction: LiveData<MembershipGiftingUiAction>
        get() = mUiAction

    val uiState: LiveData<MembershipGiftingUiState>
        get() = mUiState

    /**
     * Filled by the product set subscription. Reading it earlier throws
     * UninitializedPropertyAccessException, which `init` avoids by checking `isInitialized`.
     */
    private lateinit var currentData: List<AddOnProductSet>
    /**
     * Assigned only by `checkGiftingOrderData`, so `continueToPayment` and `onPaymentSuccess`
     * throw if they run before any form check.
     */
    private lateinit var currentFormData: GiftingRecipientData
    /**
     * Set by `onAddOnProductSelected` and then replaced with copies that carry the recipient data.
     */
    private lateinit var selectedAddOnProduct: AddOnProduct
    /**
     * Handle of the set to preselect. It is kept so a later data emission can still find the set
     * passed to `init`.
     */
    private var setHandle: String = ""

    init {
        subscribeToAddOnProductSets()
        Instabug.logUserEvent("gift_screen_viewed")
    }

    // Index of the last set with the given handle, or 0 when none matches
    private fun getPositionForSetByHandle(handle: String) = currentData
        .indexOfLast { it.handle == handle }
        .coerceAtLeast(0)

    /**
     * Loads on the IO scheduler and delivers on the main thread, so `setUiState` can assign
     * LiveData values directly.
     */
    private fun subscribeToAddOnProductSets() {
        addDisposable(
            addOnProductsRepository.addOnProductSetsData
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ list ->
                    currentData = list
                    // With set handles [a, b, a] and setHandle "a", the selected position is 2. A
                    // handle that matches no set gives -1, which is raised to 0.
                    setUiState(
                        AddScreenData(
                            data = list,
                            selectSetPosition = getPositionForSetByHandle(setHandle)
                        )
                    )
                }, RxV2ErrorHandler {
                    // On failure no AddScreenData is emitted, so the screen gets no sets.
                    it.localizedMessage
                })
        )
    }

    /**
     * Stores the form data on the selected product and enables continuing
     * when the form data is valid.
     * */
    fun checkGiftingOrderData(data: GiftingRecipientData) {
        currentFormData = data
        // Needs a product already chosen. `copy` keeps every other product field and replaces only
        // the recipient data.
        selectedAddOnProduct = selectedAddOnProduct.copy(recipientData = currentFormData)
        setUiState(EnableGiftingFormContinue(data.isValid()))
    }

    fun continueToPayment() {
        // Only the email is checked here, while enabling the button depends on the broader
        // `isValid`.
        if (currentFormData.isEmailValid()) {
            if (currentFormData.message.isNotEmpty()) {
                membershipGiftingAnalyticsInteractor.giftingMembershipMessageAdded()
            }
            // Independent of the message check above, so both events can be reported for one
            // order.
            if (currentFormData.isMessageDisabled) {
                membershipGiftingAnalyticsInteractor.giftingMembershipStsSelected()
            }
            val determinePaymentParams = DeterminePaymentParams(
                screenType = CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING,
                isFromGifting = true,
                addOnProduct = selectedAddOnProduct
            )
            setUiAction(ShowGiftingCheckout(determinePaymentParams))
        } else {
            setUiState(EmailInvalid)
        }
    }

    fun giftingMembershipEmailScreenViewed() =
        membershipGiftingAnalyticsInteractor.giftingMembershipEmailScreenViewed()

    fun giftingMembershipScreenViewed() =
        membershipGiftingAnalyticsInteractor.giftingMembershipScreenViewed()


    fun init(handle: String) {
        setHandle = handle
        // Covers `init` arriving after the data. Otherwise the subscription uses the stored handle
        // when the list arrives.
        if (::currentData.isInitialized) {
            val position = getPositionForSetByHandle(setHandle)
            setUiState(
                AddScreenData(
                    data = currentData,
                    selectSetPosition = position
                )
            )
        }
    }

    fun onAddOnProductSelected(addOnProduct: AddOnProduct) {
        selectedAddOnProduct = addOnProduct
        setUiAction(ShowMembershipGiftingForm)
    }

    fun onBackClicked() = setUiAction(OnBackButtonClicked)

    fun onPanelScrolled(position: Int) {
        // Needs product sets loaded, a valid index and at least one product in that set. A null
        // content type gives the membership title.
        val newTitle =
            when (currentData[position].addonProducts[0].content?.type) {
                "credit" -> "Gift a JalmeVel\ncredit pack"
                else -> "Gift a JalmeVel\nmembership"
            }
        setUiState(GiftScreenTitle(newTitle))
        membershipGiftingAnalyticsInteractor.giftingMembershipScreenScrolled()
    }

    fun onPaymentSuccess() {
        // Credit packs report their free card count as text, and every other product reports its
        // handle.
        when (selectedAddOnProduct.content?.type) {
            "credit" -> membershipGiftingAnalyticsInteractor.creditPackGiftPurchased(
                selectedAddOnProduct.freeCards.toString()
            )
            else -> membershipGiftingAnalyticsInteractor.giftingMembershipGiftPurchased(
                selectedAddOnProduct.handle
            )
        }

        // When the message is disabled, the dialog gets an empty sender name instead of the form
        // name.
        val senderName = if (currentFormData.isMessageDisabled) {
            ""
        } else {
            currentFormData.name
        }
        setUiAction(ShowSuccessDialog(senderName))
    }

    fun sendAnalyticEvent(event: AnalyticsReport) = analyticsRepository.reportAnalyticsEvent(event)

    /**
     * LiveData `value` assignment must run on the main thread.
     */
    fun setUiAction(action: MembershipGiftingUiAction) {
        mUiAction.value = action
    }

    fun setUiState(state: MembershipGiftingUiState) {
        mUiState.value = state
    }
}
