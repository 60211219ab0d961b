/*
 * Drives a promo code screen: it loads the user's promotions and latest subscription at
 * construction, then activates codes typed by the user or passed in, and routes each promotion to
 * a follow-up step by its type string. Results go out through two LiveData channels, a screen
 * state (loading flag or promotion list) and a stream of one-off UI actions such as dialogs and
 * navigation. Membership and trial status are kept in two subjects so that redeem and renewal
 * decisions can read the latest value synchronously. Network work runs on the io scheduler and
 * comes back to main before touching LiveData, and every subscription is handed to the base class
 * via addDisposable.
 */
package com.jalmevel.android.ui.promotions

import androidx.lifecycle.LiveData
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.promo.PromoCodeActivatedAnalyticsReport
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CreditsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class PromotionsViewModel @Inject constructor(
    val accountRepository: AccountRepository,
    val promotionsRepository: PromotionsRepository,
    val analyticsRepository: AnalyticsRepository,
    val getProductContentUseCase: GetProductContentUseCase,
    val subscriptionRepository: SubscriptionRepository,
    val creditsRepository: CreditsRepository,
    val analyticsInteractor: PromotionAnalyticsInteractor
) : BaseViewModel() {
    
    /**
     * State holds what the screen shows (loading or the promotion list); actions hold commands the
     * view performs. Both are exposed read-only through viewState and viewAction.
     */
    private val mViewState = SingleLiveEvent<PromotionsUiState>()
    private val mViewAction = SingleLiveEvent<PromotionsUiAction>()
    
    /**
     * Only onCodeTextChanged sets this flag; addPromotionCode returns early while it is false.
     */
    private var isAddCodeAllowed = false
    /**
     * These subjects have no value until the subscription stream first emits, so readers compare
     * with true and treat an unknown status as false.
     */
    private var isMember: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private var isTrailer: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Cached so that init can replay the list if the stream delivered it before the view called
     * init.
     */
    private var promotions: List<Promotion>? = null

    val viewState: LiveData<PromotionsUiState>
        get() = mViewState

    val viewAction: LiveData<PromotionsUiAction>
        get() = mViewAction

    /**
     * These run at construction, before init(promotionCode) is called by the view.
     */
    init {
        subscribeToMembership()
        subscribeToPromotions()
    }

    /**
     * A null code becomes an empty string, which subscribeToPromoCode ignores, so only the view
     * event is reported.
     */
    fun init(promotionCode: String?) {
        promotions?.let {
            setViewState(PromotionsUiState.CurrentPromotions(it))
        }

        subscribeToPromoCode(promotionCode ?: "")

        analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("promoCodeScreenViewed", inHouse = true))
    }

    private fun addPreFilledCode(promotionCode: String?) {
        if (!promotionCode.isNullOrEmpty()) {
            onCodeTextChanged(promotionCode)
        }
    }

    /**
     * A null or empty code disables submit, while a single character such as "A" enables it.
     */
    fun onCodeTextChanged(code: CharSequence?) {
        isAddCodeAllowed = code != null && code.isNotEmpty()
        setAction(PromotionsUiAction.EnableSubmitButton(isAddCodeAllowed))
    }

    /**
     * Checks the typed-code gate and connectivity first, then shows loading and hides the keyboard
     * before activating.
     */
    fun addPromotionCode(code: String) {
        if (!isAddCodeAllowed) return

        if (!NetworkUtils.isNetworkAvailable()) {
            setAction(PromotionsUiAction.ShowNoInternetDialog)
            return
        }
        setViewState(PromotionsUiState.Loading(true))

        setAction(PromotionsUiAction.ShowKeyboard(false))

        // The subscriptions call runs after activation and its output is dropped, so the original
        // activation data passes through; if that second call fails, the error handler runs
        // instead of either branch below.
        val promoCodeSingle = promotionsRepository.activatePromotion(code)
            .flatMap { data ->
                subscriptionRepository.jalmevelSubscriptions.map { data }
            }

        val disposable = promoCodeSingle
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ data ->
                setViewState(PromotionsUiState.Loading(false))
                // Success needs non-null data flagged successful; anything else, including a null,
                // goes to showErrorDialog.
                if (data != null && data.isSuccessful) {
                    val result = data.result
                    analyticsInteractor.promoCodeAdded()
                    analyticsRepository.reportAnalyticsEvent(PromoCodeActivatedAnalyticsReport(code, result.handle))
                    setAction(PromotionsUiAction.ClearCodeText)
                    handlePromotionActivation(result)
                } else {
                    analyticsRepository.reportAnalyticsEvent(SimpleAnalyticsReport("af_promo_code_fail", AnalyticsService.APPS_FLYER))
                    showErrorDialog(data)
                }
            }, RxV2ErrorHandler())
        
        addDisposable(disposable)
    }

    /**
     * Calling onCodeTextChanged first sets the gate, so the later addPromotionCode call is not
     * rejected.
     */
    private fun subscribeToPromoCode(promoCode: String?) {
        if (promoCode.isNullOrEmpty()){
            return
        }
        onCodeTextChanged(promoCode)
        val disposable = promotionsRepository.getPromotionStreamByCode(promoCode)
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe ({ data ->
                if (data.isPresent && data.get().type == "RENEWAL_OFFER") {
                    handlePromotionActivation(data.get())
                    return@subscribe
                }

                addPromotionCode(promoCode)
            }, RxV2ErrorHandler())
        
        addDisposable(disposable)
    }

    private fun subscribeToMembership() {
        val disposable = subscriptionRepository.lastSubscriptionStream
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ userSubscriptionOptional ->
                val isCurrentlySubscriber = userSubscriptionOptional.orNull()?.isNotExpired() == true
                val isFreeTrial = userSubscriptionOptional.orNull()?.activePlan?.payload?.isTrial == true
                isTrailer.onNext(isFreeTrial)
                isMember.onNext(isCurrentlySubscriber && !isFreeTrial)
            }, RxV2ErrorHandler { 
                isMember.onNext(false)
                isTrailer.onNext(false)
                Timber.e(it)
            })
        
        addDisposable(disposable)
    }

    private fun subscribeToPromotions() {
        val disposable = promotionsRepository.getPromotionsStream()
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ promotions ->
                this.promotions = promotions
                setViewState(PromotionsUiState.CurrentPromotions(promotions))
            }, RxV2ErrorHandler())
        
        addDisposable(disposable)
    }

    /**
     * Reports usage first, then picks the next screen from the promotion type string; unmatched
     * types get the activate dialog.
     */
    fun redeemPromotion(promotion: Promotion) {
        analyticsInteractor.promoCodeUsed()
        when (promotion.type) {
            "CB_DISCOUNT" -> {
                //If the user doesn't have membership, it should display the Membership Pay Wall screen
                //if the user is currently a member or on a trial, it displays the remaining balance dialog
                if (isTrailer.value == true || isMember.value == true) {
                    setAction(PromotionsUiAction.ShowB2BRemainingBalanceDialog(promotion))
                } else {
                    setAction(
                        PromotionsUiAction.ShowMembershipPayWall(
                            MembershipActivityOptions.getBuyMembershipOptions().copy(
                                isFromB2BFlow = true),
                            promotion
                        )
                    )
                }
            }
            "RENEWAL_OFFER" -> {
                // The second argument here is false, unlike the call in renewalPromotion, which
                // passes only the code.
                setAction(PromotionsUiAction.NavigateToMembershipPromotionActivity(promotion.promoCode, false))
            }
            "ADD_ON_PRODUCT" -> {
                setAction(PromotionsUiAction.ShowAddOnProductRecipientScreen(promotion))
            }
            else -> setAction(PromotionsUiAction.ShowPromotionsDialog(promotion, PromotionsDialog.Type.ACTIVATE))
        }
    }

    /**
     * Reached after a successful activation or when the prefilled code resolves to a renewal
     * offer; unmatched types get the generic success dialog.
     */
    private fun handlePromotionActivation(promotion: Promotion) {
        when (promotion.type) {
            "RENEWAL_OFFER" -> {
                renewalPromotion(promotion)
            }
            "CUSTOM_FREE_TRIAL" -> {
                freeTrialPromotion(promotion)
            }
            "FREE_CREDITS" -> {
                freeCreditPromotion(promotion)
            }
            "FIXEDCREDITSINGLE" -> {
                fixedCreditPromotion(promotion)
            }
            "REFERRAL" -> {
                referralPromotion(promotion)
            }
            "ADD_ON_PRODUCT" -> {
                addOnProductPromotion(promotion)
            }
            "CB_DISCOUNT" -> {
                b2bPromotion(promotion)
            }
            else -> {
                setAction(PromotionsUiAction.ShowPromotionsDialog(promotion, PromotionsDialog.Type.SUCCESS))
            }
        }
    }

    private fun renewalPromotion(promotion: Promotion?) {
        // A member navigates with the code; otherwise the promotion is deleted on the server and
        // the dialog is set only after deletion completes. A null promotion in the non-member
        // branch does nothing.
        if (isMember.value == true) {
            setAction(PromotionsUiAction.NavigateToMembershipPromotionActivity(promotion?.promoCode))
        } else {
            promotion?.let {
                val disposable = promotionsRepository.deletePromotion(it.promoCode)
                    .subscribeOn(BaseRxSchedulers.io)
                    .observeOn(BaseRxSchedulers.main)
                    .subscribe ({
                        setAction(PromotionsUiAction.ShowAlreadyMemberDialog)
                    }, RxV2ErrorHandler())
                addDisposable(disposable)
            }
        }
    }

    /**
     * The subscriptions refresh is fire-and-forget and has no observeOn because its result is
     * ignored; the success dialog is set at once without waiting for it.
     */
    private fun freeTrialPromotion(promotion: Promotion) {
        val disposable = subscriptionRepository.jalmevelSubscriptions
            .subscribeOn(BaseRxSchedulers.io)
            .subscribe({}, RxV2ErrorHandler())
        
        addDisposable(disposable)
        setAction(PromotionsUiAction.ShowPromotionsDialog(promotion, PromotionsDialog.Type.SUCCESS))
    }

    private fun freeCreditPromotion(promotion: Promotion) {
        setViewState(PromotionsUiState.Loading(true))

        // Credits fall back to 0 when the result, account or balance is null.
        val creditsSingle = accountRepository.checkAccountCredits().map { data ->
            data.dataResult?.userAccount?.creditBalance ?: 0
        }

        // The eligibility result is discarded and the credits pass through, so a balance of 150
        // reaches the dialog as 150.
        val promotionSingle = creditsSingle.flatMap { credits ->
            subscriptionRepository.checkIfUserIsEligibleForFreeTrial(false)
                .map { credits }
        }

        val disposable = promotionSingle
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe({ credits ->
                setViewState(PromotionsUiState.Loading(false))
                setAction(PromotionsUiAction.ShowPromotionsDialog(promotion, PromotionsDialog.Type.SUCCESS, credits))
            }, RxV2ErrorHandler {
                setViewState(PromotionsUiState.Loading(false))
                setAction(PromotionsUiAction.ShowPromotionsDialog(promotion, PromotionsDialog.Type.SUCCESS))
            })
        
        addDisposable(disposable)
    }

    /**
     * Same fire-and-forget pattern: the product content refresh runs in the background while the
     * dialog is set immediately.
     */
    private fun fixedCreditPromotion(promotion: Promotion) {
        val disposable = getProductContentUseCase.getAction(false)
            .subscribeOn(BaseRxSchedulers.io)
            .subscribe({}, RxV2ErrorHandler())
        
        addDisposable(disposable)
        setAction(PromotionsUiAction.ShowPromotionsDialog(promotion, PromotionsDialog.Type.SUCCESS))
    }

    /**
     * The bundles refresh is started with true and ignored; the dialog does not wait for it.
     */
    private fun referralPromotion(promotion: Promotion) {
        val disposable = creditsRepository.fetchBundles(true)
            .subscribeOn(BaseRxSchedulers.io)
            .subscribe({}, RxV2ErrorHandler())
        
        addDisposable(disposable)
        setAction(PromotionsUiAction.ShowPromotionsDialog(promotion, PromotionsDialog.Type.SUCCESS))
    }
    
    /**
     * Identical to freeTrialPromotion: a background subscriptions refresh, then the success
     * dialog.
     */
    private fun b2bPromotion(promotion: Promotion) {
        val disposable = subscriptionRepository.jalmevelSubscriptions
            .subscribeOn(BaseRxSchedulers.io)
            .subscribe({}, RxV2ErrorHandler())
        
        addDisposable(disposable)
        setAction(PromotionsUiAction.ShowPromotionsDialog(promotion, PromotionsDialog.Type.SUCCESS))
    }
    
    /**
     * No network call; the view goes straight to choosing a recipient.
     */
    private fun addOnProductPromotion(promotion: Promotion) {
        setAction(PromotionsUiAction.ShowAddOnProductRecipientScreen(promotion))
    }

    // Maps the server's promo code error codes to their dialogs
    private fun showErrorDialog(data: Data2<Promotion>?) {
        // A null data or null error falls to the invalid dialog, as does any code not listed; the
        // codes are distinct, so branch order does not matter.
        when (data?.error?.errorCode) {
            20 -> setAction(PromotionsUiAction.ShowPromotionExpiredDialog)
            21 -> setAction(PromotionsUiAction.ShowPromotionLimitExceededDialog)
            22 -> setAction(PromotionsUiAction.ShowAlreadyActiveDifferentCodeDialog)
            25 -> setAction(PromotionsUiAction.ShowAlreadyMemberDialog)
            27 -> setAction(PromotionsUiAction.ShowDuplicatePromoCodeDialog)
            28 -> setAction(PromotionsUiAction.ShowB2BCurrencyMismatchDialog)
            29 -> setAction(PromotionsUiAction.ShowB2BCodeAlreadyRedeemed)
            26 -> setAction(PromotionsUiAction.ShowAlreadyActivatedAnotherCode)
            else -> setAction(PromotionsUiAction.ShowPromotionInvalidDialog)
        }
    }

    /**
     * LiveData value assignment must happen on the main thread, which is why every caller that
     * reaches this from Rx first observes on the main scheduler.
     */
    private fun setViewState(uiState: PromotionsUiState) {
        mViewState.value = uiState
    }

    /**
     * Actions use the same main-thread assignment; the fire-and-forget refreshes never call this,
     * so they skip observeOn.
     */
    private fun setAction(action: PromotionsUiAction) {
        mViewAction.value = action
    }
}
