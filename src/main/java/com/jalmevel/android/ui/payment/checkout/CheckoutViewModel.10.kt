package com.jalmevel.android.ui.payment.checkout

import com.jalmevel.android.R
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.analytics.events.payment.PaymentErrorType
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.CustomOptional
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.ui.common.SingleLiveEvent
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor
import com.jalmevel.android.ui.promotions.dialog.PromotionsDialog
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import javax.inject.Inject

@HiltViewModel
class CheckoutViewModel @Inject constructor(
  private val analyticsRepository: AnalyticsRepository,
  private val freeTrialV3Analytics: FreeTrialPayWallV3AnalyticsInteractor,
  private val paymentRepository: PaymentRepository,
  private val membershipFormatter: MembershipFormatter,
  val promotionsRepository: PromotionsRepository
) : BaseViewModel() {

  private val mViewState = SingleLiveEvent<CheckoutUIState>()
  private val mViewAction = SingleLiveEvent<CheckoutUiActions>()

  private lateinit var checkoutFormatter: CheckoutFormatter

  private var showCreditUpsellForMembersExperiment = false
  private var freeTrialMembership: MembershipPlan? = null

  private var planSetModel: PlanSetModel? = null

  val viewState = mViewState
  val viewAction = mViewAction

  lateinit var paymentMethodViewModel: PaymentMethodViewModel

  private var giftingProduct: AddOnProduct? = null
  private var isChangePayment = false
  private var costCalculation: CostCalculationResult? = null
  private var isCreditPacksUpsellSeen = false
  private var incentiveOfferWasShown = false

  private lateinit var paymentParams: DeterminePaymentParams
  private lateinit var paymentInfo: DeterminePaymentResult

  private var currentUserMembership: UserSubscription? = null
  private var currentUserMembershipPlan: MembershipPlan? = null
  private var selectedMembership: MembershipPlan? = null

  fun onMembershipPlanSelected(membershipPlan: MembershipPlan) {
    // Reruns init with the stored screen type, free trial, plan set and membership, so only the
    // picked plan changes.
    init(
      DeterminePaymentParams(
        paymentParams.screenType,
        selectedMembershipPlan = CustomOptional.of(membershipPlan),
        freeTrial = CustomOptional.of(freeTrialMembership),
        planSet = CustomOptional.of(planSetModel),
        currentUserMembership = CustomOptional.of(currentUserMembership)
      ),
      true
    )

    // For example, handle "annual" gives "af_plan_cta_tapped_annual", and a null handle leaves the
    // name ending in "_".
    val eventName = "af_plan_cta_tapped_{PLAN_HANDLE}".replace(
      "{PLAN_HANDLE}",
      membershipPlan.handle ?: ""
    )
    analyticsRepository.reportAnalyticsEvent(
      SimpleAnalyticsReport(eventName, AnalyticsService.APPS_FLYER)
    )
  }

  fun onPayClick(forceNotShowUpsell: Boolean) {
    // Trial analytics are reported before the network check, so a tap counts even when offline.
    if (paymentParams.screenType.isTrialPaymentScreen) {
      if (paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING) {
        freeTrialV3Analytics.payButtonTapped()
      } else {
        analyticsRepository.reportAnalyticsEvent(
          SimpleAnalyticsReport("freeTrialCheckoutCtaClicked")
        )
        analyticsRepository.reportAnalyticsEvent(
          SimpleAnalyticsReport("subscriptionPaywallBuyTapped")
        )
      }
    }
    if (!NetworkUtils.isNetworkAvailable) {
      mViewAction.value = CheckoutUiActions.ShowNoInternetDialog
      return
    }
    // The network check comes first, so the upsell never opens while offline. forceNotShowUpsell
    // lets the caller go straight to payment after the upsell was handled.
    if (!forceNotShowUpsell && showCreditUpselIfNeeded()) {
      return
    }

    when (paymentMethodViewModel.type) {
      PaymentMethodType.PayPal -> payWithPayPal()
      PaymentMethodType.GooglePay -> payWithGooglePay()
      PaymentMethodType.CreditCard -> payWithCreditCard()
      PaymentMethodType.Credits -> {
        mViewState.setValue(CheckoutUIState.SimplePaymentSuccessful)
      }
      PaymentMethodType.None -> {
        // Without a membership, an empty subscription id is passed.
        mViewState.setValue(
          CheckoutUIState.AddPaymentMethod(
            isChangePayment,
            currentUserMembership?.subscriptionId ?: "",
            giftingProduct?.addonProductId,
            giftingProduct?.recipientData,
            isGiftingCheckoutChangePayment,
            paymentParams.promotionHandle,
            !paymentParams.screenType.isTrialPaymentScreen,
            isPaymentExpiredUpdate = paymentParams.isPaymentExpiredUpdate
          )
        )
      }
      else -> {}
    }
  }

  fun onPaymentCanceled() {
    // paymentInfo is lateinit, so a cancel that arrives before any payment result is set is
    // ignored.
    if (this::paymentInfo.isInitialized) {
      setDeterminePaymentResult(paymentInfo, true)
    }
  }

  fun onPaymentMethodSelected(paymentMethod: PaymentMethodViewModel?) {
    // The switcher is hidden before any state below is emitted.
    mViewState.setValue(
      CheckoutUIState.SwitchPaymentMethod(
        false
      )
    )

    // A null selection means the user chose to add a new method rather than pick an existing one.
    if (paymentMethod == null) {
      addPaymentMethod()
    } else {
      paymentMethodViewModel = paymentMethod
      // The first matching branch wins. Gifting takes priority over change-payment, then a picked
      // plan, then a cost calculation. With none of these, only the method is stored.
      when {
        isGiftingCheckout -> {
          if (paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_GIFTING_PAYMENT_CHANGE) {
            setGiftingPaymentChangeViewState()
          } else {
            setGiftingProductViewState()
          }
        }
        isChangePayment -> {
          handlePaymentMethodChangeForMembership(paymentMethod)
        }
        selectedMembership != null -> {
          mViewState.setValue(CheckoutUIState.UpdateCheckoutButton(setCheckoutButton()))
        }
        costCalculation != null -> {
          costCalculation?.let {
            refreshPaymentInfo(it)
          }
        }
      }
    }
  }

  fun onPaymentMethodSwitchScreenDismissed(paymentMethodSelected: Boolean) {
    // In change-payment mode there is nothing else to show, so closing the switcher without a
    // choice closes checkout.
    if (isChangePayment && !paymentMethodSelected) {
      mViewState.setValue(CheckoutUIState.DismissCheckout)
    }
  }

  fun onPaymentProcessingError(
    dataError: DataError?,
    throwable: Throwable?,
    errorType: PaymentErrorType
  ) {
    reportPaymentFailed(dataError, throwable, errorType)

    // A timeout is shown as the no-internet dialog and leaves the current payment result in place,
    // with no reset and no error dialog.
    if (throwable is SocketTimeoutException) {
      mViewAction.value = CheckoutUiActions.ShowNoInternetDialog
      return
    }
    setDeterminePaymentResult(paymentInfo, true)
    mViewAction.value = CheckoutUiActions.ShowErrorDialog
  }

  fun onPromotionPositiveClick(promotion: Promotion, type: PromotionsDialog.Type) {
    val isRedeem =
      type == PromotionsDialog.Type.REDEEM || type == PromotionsDialog.Type.REDEEM_OR_CREDITS

    // A fixed-price promotion recalculates payment, and a credits promotion reapplies the current
    // result. Any other positive choice finishes checkout.
    if (isRedeem && promotion.type == "FIXEDPRICESINGLE") {
      determinePromotionPayment()
    } else if (isRedeem && promotion.type == "BOGOFCREDITS") {
      setDeterminePaymentResult(paymentInfo, true)
    } else {
      mViewState.setValue(CheckoutUIState.SimplePaymentSuccessful)
    }
  }

  fun onRedeemGift() {
    mViewState.setValue(CheckoutUIState.Loading(checkoutFormatter.giftingRedeemProgressMessage))

    val disposable =
      promotionsRepository
        .getPromotionStream(paymentParams.promotionHandle ?: "")
        .take(1)
        .flatMap {
          paymentRepository.redeemGiftingPromocode(it.promoCode)
            .map { it.successful }
        }
        .observeOn(BaseRxSchedulers.main)
        .subscribe(
          {
            if (it) {
              mViewState.setValue(CheckoutUIState.SimplePaymentSuccessful)
            } else {
              mViewState.setValue(CheckoutUIState.ShowErrorMessage(checkoutFormatter.redeemingError))
            }
          },
          RxV2ErrorHandler {
            mViewState.setValue(CheckoutUIState.ShowErrorMessage(checkoutFormatter.redeemingError))
          }
        )
    // Registered so the request is disposed along with the view model.
    addDisposable(disposable)
  }

  fun onUpdateMembershipCard() {
    addPaymentMethod()
  }

  fun setGooglePayAvailability(available: Boolean) {
    paymentRepository.setGooglePayAvailable(available)
  }

  /**
   * Returns true when an upsell is shown instead of paying. In the non-experiment member branch it
   * returns false once the upsell has been seen, so the next tap goes on to payment. The
   * experiment branch never sets isCreditPacksUpsellSeen, so it shows again on each tap unless the
   * caller passes forceNotShowUpsell.
   */
  fun showCreditUpselIfNeeded(): Boolean {
    val needsToBuyCredits = paymentMethodViewModel.type == PaymentMethodType.Credits
    val isOrderHasProducts = costCalculation?.consumableType?.isProduct ?: false
    val userHasMembership = currentUserMembership != null
    val userIsOnFreeTrial =
      currentUserMembershipPlan != null && (currentUserMembershipPlan?.payload?.isTrial ?: false)
    val needToBuyCredits =
      costCalculation?.creditsUserNeedsToBuy ?: 0

    val membershipPlan = getCorrectPlan(currentUserMembershipPlan)
    // A missing plan or flag counts as allowing the upsell, because the default is true.
    val showUpsell =
      (membershipPlan?.payload?.showCreditPackUpsell ?: true) &&
        !incentiveOfferWasShown &&
        userHasMembership &&
        isOrderHasProducts &&
        !userIsOnFreeTrial
    // The trial-style upsell is only for users with no membership and no plan picked in this
    // checkout, who are not already paying with credits.
    val isNeedToShowCreditPackTrialUpsell =
      !needsToBuyCredits && isOrderHasProducts && !isCreditPacksUpsellSeen &&
        selectedMembership == null && !userHasMembership
    // Neither upsell is shown unless the order still needs credits bought, so
    // creditsUserNeedsToBuy of 0 or null always skips it.
    val needToShowUpsell = (showUpsell || isNeedToShowCreditPackTrialUpsell) &&
      needToBuyCredits > 0

    if (needToShowUpsell) {
      val currentCredits = costCalculation?.currentUserCredits ?: 0
      val orderCredits = costCalculation?.numberOfProductInOrder ?: 0

      if (showUpsell) {
        if (showCreditUpsellForMembersExperiment) {
          mViewAction.setValue(
            CheckoutUiActions.ShowCreditsUpsell(
              AddCreditNewFragmentOptions(
                description = membershipFormatter.getMemberCreditUpsell(
                  currentCredits,
                  needToBuyCredits,
                  orderCredits
                ),
                fromPaywall = false,
                isCreditsUpsellOnCheckout = true
              )
            )
          )
        } else {
          if (isCreditPacksUpsellSeen) return false
          mViewAction.setValue(
            CheckoutUiActions.ShowCreditsUpsell(
              AddCreditNewFragmentOptions(
                description = membershipFormatter.getMemberCreditUpsell(
                  currentCredits,
                  needToBuyCredits,
                  orderCredits
                ),
                fromPaywall = true,
                isCreditsUpsellOnCheckout = false
              )
            )
          )
          isCreditPacksUpsellSeen = true
        }
      } else if (isNeedToShowCreditPackTrialUpsell) {
        mViewAction.setValue(
          CheckoutUiActions.ShowCreditsUpsell(
            AddCreditNewFragmentOptions(
              description = membershipFormatter.getMemberCreditUpsell(
                currentCredits,
                needToBuyCredits,
                orderCredits
              ),
              fromPaywall = true,
              isCreditsUpsellOnCheckout = false
            )
          )
        )
        isCreditPacksUpsellSeen = true
      }
    }
    return needToShowUpsell
  }

  private fun getCreditPackIcon(credits: Int): Int {
    // Credits of 10 or less, including zero, use the first icon. For example, 15 uses the second
    // and 150 uses the fifth.
    return when {
      credits < 11 -> R.drawable.credits_offer_one
      credits in 11..20 -> R.drawable.credits_offer_two
      credits in 21..40 -> R.drawable.credits_offer_three
      credits in 41..100 -> R.drawable.credits_offer_four
      else -> R.drawable.credits_offer_five
    }
  }
}
