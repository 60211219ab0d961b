/*
 * Drives the recipient's gift-redemption screen. init subscribes to a promotion stream, and each
 * emitted promotion is stored and turned into two UI states. The first is a checkout state with
 * payment parameters, and the second is display data with a title, benefit bullets and labels;
 * which ones are built depends on whether the payload is a credit pack or a membership plan. Both
 * states go out through uiState. redeemCode then redeems the stored promotion, refreshes account
 * data on success and reports the outcome through uiAction as a confirmation or an error dialog.
 * redeemCode relies on init having already received a promotion.
 */
package com.jalmevel.android.ui.gifting_membership.recipient

import androidx.lifecycle.LiveData

import com.jalmevel.android.R
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.common.adapters.SingleLineAdapterParams
import com.jalmevel.android.ui.gifting_membership.GiftingFormatter
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Single

import javax.inject.Inject

@HiltViewModel
class MembershipGiftingRecipientViewModel @Inject constructor(
    val promotionsRepository: PromotionsRepository,
    val subscriptionRepository: SubscriptionRepository,
    val accountRepository: AccountRepository
) : BaseViewModel() {

    /**
     * Writable backing holders. The screen observes them only through the read-only uiState and
     * uiAction below, and every write goes through setUiState or setUiAction.
     */
    private val mUiState = SingleLiveEvent<MembershipGiftingRecipientUiState>()
    private val mUiAction = SingleLiveEvent<MembershipGiftingRecipientUiAction>()
    private val formatter = GiftingFormatter()

    val uiState: LiveData<MembershipGiftingRecipientUiState>
        get() = mUiState

    val uiAction: LiveData<MembershipGiftingRecipientUiAction>
        get() = mUiAction

    /**
     * Each emission of the promotion stream sets this, and redeemCode reads it again. Reading it
     * before the first emission throws UninitializedPropertyAccessException, so redeemCode must
     * follow a delivered promotion.
     */
    lateinit var currentPromotion: Promotion
    /**
     * The last state built for the screen. The stream handler first stores a checkout state here,
     * then the setUiFor functions overwrite it with display data, which the handler emits last.
     */
    lateinit var currentState: MembershipGiftingRecipientUiState

    /**
     * Builds display data for a credit-pack gift without emitting it; the caller emits
     * currentState afterwards. It has empty subtitle and terms, and three tick bullets, of which
     * only the first shows the count: credits 5 gives "5 cards for free". A payload without an
     * amount arrives here as 0.
     */
    private fun setUiForCreditPackGifting(credits: Int) {
        val title = formatter.getSimpleTranslation("REDEMPTION_CREDIT_GIFT_TITLE")
        val buttonLabel = formatter.getSimpleTranslation("REDEMPTION_CREDIT_GIFT_SUBTITLE")
        val ctaLabel = formatter.getSimpleTranslation("MEMBERSHIP_GIFTING_RECIPIENT_SKIP_CTA")
        val bulletPoints = mutableListOf<SingleLineAdapterParams.SingleLineAdapterData>()
        bulletPoints.add(
            SingleLineAdapterParams.SingleLineAdapterData(
                R.drawable.icon_tick,
                "$credits cards for free"
            )
        )
        bulletPoints.add(
            SingleLineAdapterParams.SingleLineAdapterData(
                R.drawable.icon_tick,
                formatter.getSimpleTranslation("ADDON_PRODUCT_BENIFIT2_CREDIT_GIFT_SET")
            )
        )
        bulletPoints.add(
            SingleLineAdapterParams.SingleLineAdapterData(
                R.drawable.icon_tick,
                formatter.getSimpleTranslation("ADDON_PRODUCT_BENIFIT3_CREDIT_GIFT_SET")
            )
        )

        val singleLineAdapterParams = SingleLineAdapterParams(
            true,
            R.drawable.icon_tick,
            0f,
            bulletPoints
        )
        currentState = MembershipGiftingRecipientUiState.MembershipGiftingRecipientData(
            title = title,
            subtitle = "",
            cardTitle = buttonLabel,
            planBenefitsData = singleLineAdapterParams,
            termConditions = "",
            ctaLabel
        )
    }

    /**
     * Builds display data for a membership gift. The title, the terms and the four benefit lines
     * come from the formatter with the plan passed in, while the subtitle, card title and skip
     * label are fixed translations. Like the credit-pack variant, it only assigns currentState.
     */
    private fun setUiForMembershipGifting(plan: MembershipPlan) {
        val title = formatter.getMembershipRecipientTitle(plan)
        val subtitle = formatter.getSimpleTranslation("MEMBERSHIP_GIFTING_RECIPIENT_SUBTITLE")
        val buttonLabel = formatter.getSimpleTranslation("MEMBERSHIP_GIFTING_RECIPIENT_CARD_TITLE")
        val termsAndConditions = formatter.getMembershipRecipientTermsConditions(plan)
        val ctaLabel = formatter.getSimpleTranslation("MEMBERSHIP_GIFTING_RECIPIENT_SKIP_CTA")
        val bulletPoints = mutableListOf<SingleLineAdapterParams.SingleLineAdapterData>()
        bulletPoints.add(
            SingleLineAdapterParams.SingleLineAdapterData(
                R.drawable.icon_tick,
                formatter.getPlanBenefit("MEMBERSHIP_RECIPIENT_BENEFIT_1", plan)
            )
        )
        bulletPoints.add(
            SingleLineAdapterParams.SingleLineAdapterData(
                R.drawable.icon_tick,
                formatter.getPlanBenefit("MEMBERSHIP_RECIPIENT_BENEFIT_2", plan)
            )
        )
        bulletPoints.add(
            SingleLineAdapterParams.SingleLineAdapterData(
                R.drawable.icon_tick,
                formatter.getPlanBenefit("MEMBERSHIP_RECIPIENT_BENEFIT_3", plan)
            )
        )
        bulletPoints.add(
            SingleLineAdapterParams.SingleLineAdapterData(
                R.drawable.icon_tick,
                formatter.getPlanBenefit("MEMBERSHIP_RECIPIENT_BENEFIT_4", plan)
            )
        )

        val singleLineAdapterParams = SingleLineAdapterParams(
            true,
            R.drawable.icon_tick,
            0f,
            bulletPoints
        )
        currentState = MembershipGiftingRecipientUiState.MembershipGiftingRecipientData(
            title = title,
            subtitle = subtitle,
            cardTitle = buttonLabel,
            planBenefitsData = singleLineAdapterParams,
            termConditions = termsAndConditions,
            ctaLabel
        )
    }

    /**
     * Subscribes on the IO scheduler and handles each promotion on the main thread, where LiveData
     * values are set. Stream errors go to RxV2ErrorHandler with no UI change, and the subscription
     * is kept through addDisposable.
     */
    private fun subscribeToPromotion(promotionHandle: String) {
        promotionsRepository
            .getPromotionStream(promotionHandle)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { promotion ->
                    currentPromotion = promotion

                    val plan = currentPromotion.payload?.plan
                    // A null payload counts as not a credit pack, and plan is then null as well,
                    // so such an emission only updates currentPromotion.
                    val isCreditPack = currentPromotion.payload?.isCreditPackGift ?: false
                    val creditPackCount = currentPromotion.payload?.creditAmount ?: 0

                    // The checkout state is emitted before the display data is built, so observers
                    // receive two states per emission: the checkout one here, then the display one
                    // at the end of this handler.
                    if (isCreditPack) {
                        currentState = MembershipGiftingRecipientUiState.MembershipGiftingCheckout(isCreditGift = true)
                        setUiState(currentState)
                        setUiForCreditPackGifting(creditPackCount)
                    } else {
                        plan?.let {
                            val payType = CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE
                            // The membership path's payment setup carries the same handle that
                            // init received, plus the gifting payment-change screen type. The
                            // credit-pack checkout state carries no params.
                            val params = DeterminePaymentParams(
                                screenType = payType,
                                promotionHandle = promotionHandle
                            )
                            currentState = MembershipGiftingRecipientUiState.MembershipGiftingCheckout(
                                isCreditGift = false,
                                params = params
                            )
                            setUiState(currentState)
                            setUiForMembershipGifting(it)
                        }
                    }

                    // Emits the display data built above. If the payload is not a credit pack and
                    // has no plan, nothing above assigns currentState, so the emit is skipped
                    // unless an earlier emission set it.
                    if (::currentState.isInitialized) setUiState(currentState)
                },
                RxV2ErrorHandler()
            )
            .let { addDisposable(it) }
    }

    /**
     * Each call opens another subscription through subscribeToPromotion, so calling it twice
     * delivers each promotion to two handlers.
     */
    fun init(promotionHandle: String) {
        subscribeToPromotion(promotionHandle)
    }


    /**
     * Shows loading, then redeems the stored promotion, passing null as the second argument. A
     * successful response is held until the refresh chain finishes before it reaches the
     * subscriber. Every path, including errors, ends by hiding the loading state.
     */
    fun redeemCode() {
        setUiState(MembershipGiftingRecipientUiState.LoadingState(enable = true))

        promotionsRepository
            .redeemAddOnProduct(currentPromotion, null)
            .flatMap { response ->
                if (response.isSuccessful.not()) {
                   // An unsuccessful response skips the refresh chain and reaches the subscriber
                   // unchanged, which then shows the error dialog.
                   Single.just(response)
                } else {
                    // Refresh credits, promotions and subscriptions, then pass the redeem response on
                    accountRepository.checkAccountCredits()
                        .flatMap { promotionsRepository.fetchPromotions() }
                        .flatMap { subscriptionRepository.jalmevelSubscriptions.toList() }
                        .map { response }
                }
            }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { result ->
                    setUiState(MembershipGiftingRecipientUiState.LoadingState(enable = false))

                    if (result.isSuccessful) {
                        // Reads the amount from currentPromotion when the result arrives. A
                        // promotion without an amount, as a membership gift may be, passes 0 to
                        // the dialog.
                        val creditAmount = currentPromotion.payload?.creditAmount ?: 0
                        setUiAction(MembershipGiftingRecipientUiAction.ShowConfirmationDialog(true, creditAmount))
                    } else {
                        setUiAction(MembershipGiftingRecipientUiAction.ShowErrorDialog)
                    }
                },
                RxV2ErrorHandler {
                    // An exception anywhere in the redeem or refresh chain ends here, so a failed
                    // refresh after a successful redeem still shows the error dialog.
                    setUiState(MembershipGiftingRecipientUiState.LoadingState(enable = false))
                    setUiAction(MembershipGiftingRecipientUiAction.ShowErrorDialog)
                }
            )
            .let { addDisposable(it) }
    }

    /**
     * Assigning value is a main-thread operation. Both subscribers in this class reach it only
     * after observeOn to the main scheduler.
     */
    fun setUiAction(action: MembershipGiftingRecipientUiAction) {
        mUiAction.value = action
    }

    /**
     * redeemCode calls this directly, before its chain is subscribed, so redeemCode itself must be
     * called on the main thread.
     */
    fun setUiState(state: MembershipGiftingRecipientUiState) {
        mUiState.value = state
    }
}
