package com.jalmevel.android.ui.payment.checkoutV2

import com.jalmevel.android.analytics.events.payment.PaymentErrorType
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.modules.network.data.entities.subscription.MembershipPlan
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository
import com.jalmevel.android.ui.payment.checkout.CheckoutUIState
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentParams
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.rxkotlin.zipWith
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class CheckoutViewModelV2 @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val paymentParams: DeterminePaymentParams,
) :
    BaseViewModel<
            CheckoutUIStateV2,
            CheckoutUiEventsV2,
            ViewAction>() {
    private var planSetModel: PlanSetModel? = null
    private var plans: MutableList<MembershipPlan> = mutableListOf()
    private var selectedMembership: MembershipPlan? = null
    private var costCalculation: CostCalculationResult? = null

    private fun handlePaymentMethodChangeForMembership(
        paymentMethod: PaymentMethod,
        threeDSApprovedPayment: Boolean = false
    ) {
        // Clears the stored approved payment intent unless this call follows a 3DS approval, so a
        // 3DS-approved retry keeps its intent id.
        if (!threeDSApprovedPayment) {
            paymentRepository.setApprovedPaymentIntentId("")
        }
        // A method without an id is reported as a change-payment-method error, and nothing is
        // launched.
        if (paymentMethod.paymentMethodId == null) {
            onPaymentProcessingError(
                type = PaymentErrorType.ChangePaymentMethod,
                e = Throwable("Payment method id is null")
            )
            return
        } else {
            vmLaunch {
                // Falls back to a past-due or payment-failed membership when there is no active one
                val subscriptionId = subscriptionRepositoryRefactored.activeSubscription()?.subscriptionId
                    ?: subscriptionRepositoryRefactored.pastDueSubscription()?.subscriptionId
                    ?: subscriptionRepositoryRefactored.fetchBasicMembershipInfoCached().dataResult?.userSubscriptions?.filter {
                        it.isPaymentFailed
                    }?.map { it.subscriptionId }?.firstOrNull()

                // The update runs on the IO dispatcher. If no active, past-due or payment-failed
                // subscription id is found, an error is reported and checkout is dismissed.
                subscriptionId?.let {
                    withContext(Dispatchers.IO) {
                        updateMembershipPaymentMethod(it, paymentMethod)
                    }
                } ?: run {
                    onPaymentProcessingError(
                        type = PaymentErrorType.ChangePaymentMethod,
                        e = Throwable("Subscription response is null or subscription doesn't exist locally")
                    )
                    updateViewState(CheckoutUIStateV2.DismissCheckout)
                }
            }
        }
    }

    private fun handlePaymentMethodCreationResult(result: Boolean?, autoPay: Boolean = false) {
        vmLaunch(
            block = handlePaymentMethodCreationResultBlock(
                result = result,
                autoPay = autoPay,
                viewModel = this
            ),
        )
        refreshStripeToken()
    }

    private fun handleResourceNotFoundError() {
        val dialogData = DialogData(
            description = "This action could not be performed. Please contact customer service at help@support.example for further assistance.",
            positiveButtonTitle = "Contact",
            negativeButtonTitle = "Okay",
        )
        // Either button dismisses checkout. The positive button also asks for a support email
        // first.
        sendCoordinatorEvent(
            GlobalCoordinatorEvent.ShowGenericDialog(
                dialogData = dialogData,
                dialogCallback = { type ->
                    if (type == DialogTap.Positive) {
                        sendCoordinatorEvent(GlobalCoordinatorEvent.SendEmailToSupport)
                    }
                    updateViewState(CheckoutUIStateV2.DismissCheckout)
                }
            )
        )
    }

    private fun initializeRecyclerViewWithPlans(
        justUpdateView: Boolean = false,
        planSetModel: PlanSetModel? = null,
        runAfter: (() -> Unit)? = null
    ) {
        if (!justUpdateView && planSetModel != null) {
            // Plans already carried by the model are used when non-empty. Otherwise they are
            // fetched once by planIds.
            val plans = if (!planSetModel.plans.isNullOrEmpty()) {
                Flowable.just(planSetModel.plans)
            } else subscriptionRepository.getPlansByUuidOnce(planSetModel.planIds).toFlowable()

            // Zip pairs each plan list with a translation emission, so nothing is applied until
            // both sources have emitted.
            val disposable = plans.zipWith(
                subscriptionRepository.translationManager
            ).subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe({ pair ->
                    this.plans = pair.first.toMutableList()
                    // Plans are sorted by ascending fullPriceTotal before translation and
                    // selection, and the sorted list is what the stored planSetModel holds.
                    this.plans.sortBy { it.fullPriceTotal }

                    this.planSetModel = planSetModel.copy(plans = this.plans)
                    this.plans.forEach { plan ->
                        plan.translate(pair.second)
                        // Nothing selected yet means the set's default plan is marked. Otherwise
                        // the plan matching the previously selected membership's subscription id
                        // stays selected across reloads.
                        if (selectedMembership == null) {
                            if (selectedMembership == null) {
                                plan.setSelected(plan.subscriptionId == planSetModel.defaultPlanId)
                            } else {
                                plan.setSelected(plan.subscriptionId == selectedMembership!!.subscriptionId)
                            }
                        } else {
                            plan.setSelected(plan.subscriptionId == selectedMembership!!.subscriptionId)
                        }
                    }
                    // On this path runAfter runs on the main scheduler only after plans load. On
                    // error, RxV2ErrorHandler gets the failure and runAfter is never invoked.
                    runAfter?.invoke()
                }, RxV2ErrorHandler())
            addDisposable(disposable)
        } else if (justUpdateView) {
            runAfter?.invoke()
        } else {
            runAfter?.invoke()
        }
    }

    /**
     * False when costCalculation or its consumableType is null.
     */
    private fun isBuyingCredits(): Boolean {
        return costCalculation?.consumableType?.isCreditPack == true ||
                costCalculation?.consumableType?.isCreditSale == true
    }

    private fun isDowngrading(): Boolean {
        // A change of billing period counts as downgrading here, alongside an explicit downgrade.
        return (paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_DOWNGRADE_VIEW)
    }

    private fun isMembershipCheckout(): Boolean {
        return (paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V2 ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V3_FLOATING ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.RAF_FREE_TRIAL_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.FAMILY_PLAN)
    }

    /**
     * Screen types overlap between these checks. FREE_TRIAL_FLOW_VIEW_V3_FLOATING and V4_FLOATING
     * also satisfy isMembershipCheckout, and the change-period and downgrade views also satisfy
     * isDowngrading, so callers' check order decides which branch wins.
     */
    private fun isMembershipCheckoutV2(): Boolean {
        return (paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_CHANGE_PERIOD_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.INCENTIVE_FLOW_VIEW ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_DOWNGRADE_VIEW)
    }

    private fun isMembershipCheckoutV3(): Boolean {
        return (paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V3_FLOATING ||
                paymentParams.screenType == CheckoutUIState.PayScreenType.MEMBERSHIP_DISCOUNT_FLOW_VIEW_V2)
    }

    private fun isMembershipCheckoutV4(): Boolean {
        return paymentParams.screenType == CheckoutUIState.PayScreenType.FREE_TRIAL_FLOW_VIEW_V4_FLOATING
    }

    private fun isUpgrading(): Boolean {
        return paymentParams.screenType == CheckoutUIState.PayScreenType.MANAGE_MEMBERSHIP_UPGRADE_FLOW_VIEW
    }
}
