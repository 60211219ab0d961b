package com.jalmevel.android.ui.productflow.navigation

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.jalmevel.android.core.navigator.Coordinator
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase
import com.jalmevel.android.use_cases.membership.MembershipPaywallUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.OrderBackNextUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.OrderEmptyMessageUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.OrderFrontNextUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcPackAddressBeforeNextUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.StartGcPackMessageSelectionUseCase
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class ProductFlowCoordinator(
    private val membershipPaywallUseCase: MembershipPaywallUseCase,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val orderBackNextUseCase: OrderBackNextUseCase,
    private val startGcPackMessageSelectionUseCase: StartGcPackMessageSelectionUseCase,
    private val gcPackAddressBeforeNextUseCase: GcPackAddressBeforeNextUseCase,
    private val showGiftFlowUseCase: ShowGiftFlowUseCase,
    private val orderEmptyMessageUseCase: OrderEmptyMessageUseCase,
) : Coordinator() {

    private var emptyMessageSeen = false
    private var gcPackMessageOptionsSeen = false
    private var giftFlowSeen = false
    private var paywallSeen = false
    private var userHadRemovedGift = false
    /**
     * The flow starts on OrderLoadingScreen, which the paywall check ignores unless forced.
     */
    private var currentProductStep: ProductFlowStep = ProductFlowStep.OrderLoadingScreen
    private var recipientHasGiftsAvailable = false

    @SuppressLint("CheckResult")
    private fun checkGcPackMessageBeforeNext(toDoNext: (() -> Unit)?) {
        val isGcPack = productHandle == "CARDPACK"
        // The selection check runs only for card packs and only while gcPackMessageOptionsSeen is
        // false; otherwise the next step runs at once.
        if (!gcPackMessageOptionsSeen && isGcPack) {
            startGcPackMessageSelectionUseCase.action
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isRemoved ->
                        if (isRemoved) {
                            showGcPackMessageDialog()
                        } else {
                            toDoNext?.invoke()
                        }
                    },
                    RxV2ErrorHandler()
                ).also { addDisposable(it) }
        } else {
            toDoNext?.invoke()
        }
    }

    fun checkGcPackOrderForAddressBeforeNext(toDoNext: (() -> Unit)?) {
        // Only orders with the CARDPACK handle need this address check.
        if (productHandle != "CARDPACK") {
            toDoNext?.invoke() // If Order is not GCPack skip checking
            return
        }
        gcPackAddressBeforeNextUseCase.action
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { useCaseResult ->
                    when (useCaseResult) {
                        is GcPackAddressBeforeNextUseCase.Result.MissingHomeAddress -> {
                            startAddressBookForm(options = AddressFormViewModel.newHomeAddress)
                        }

                        is GcPackAddressBeforeNextUseCase.Result.BlankGcPack -> {
                            currentProductStep = ProductFlowStep.OrderReviewStep
                            navController?.navigate(
                                currentProductStep.destinationId,
                                null,
                                getDefaultNavigationOptions(currentProductStep)
                            )

                            shouldShowStepsTooltip(currentProductStep)
                            analyticsInteractor.checkoutViewed()
                        }

                        is GcPackAddressBeforeNextUseCase.Result.NonBlankGcPack -> {
                            toDoNext?.invoke()
                        }
                    }
                },
                RxV2ErrorHandler()
            )
            .also {
                addDisposable(it)
            }
    }

    @SuppressLint("CheckResult")
    fun checkGiftFlowBeforeNext(toDoStep: (() -> Unit)?) {
        showGiftFlowUseCase.getAction(ShowGiftFlowUseCase.Params(true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showGiftFlow ->
                    val showWithFeatureCheck =
                        if (giftFlowSeen && !userHadRemovedGift || !recipientHasGiftsAvailable) {
                            false
                        } else {
                            true
                        }

                    if (showGiftFlow && showWithFeatureCheck) {
                        // Clearing the flag before starting means a later check offers the flow
                        // again only if the flag is set once more.
                        userHadRemovedGift = false
                        startGiftingFlow()
                    } else {
                        toDoStep?.invoke()
                    }
                },
                RxV2ErrorHandler()
            ).also {
                addDisposable(it)
            }
    }

    private fun checkMembershipPaywall(
        step: ProductFlowStep,
        isUsingPremiumFeatures: Boolean = false,
        forceShow: Boolean = false,
        fromPanel: Boolean = false,
        invokeSource: SubscriptionInvokeSource? = null,
        toDoNext: (() -> Unit)?,
    ) {
        // With forceShow the list is empty, so the loading and review steps can also show the
        // paywall.
        val ignoreSteps = if (forceShow) emptyList() else listOf(
            ProductFlowStep.OrderLoadingScreen,
            ProductFlowStep.OrderReviewStep
        )
        // This tests currentProductStep, not the step argument, which only goes to the paywall use
        // case.
        if (currentProductStep in ignoreSteps) {
            toDoNext?.invoke()
            return
        }
        if (isUsingPremiumFeatures || !paywallSeen || fromPanel) {
            activity?.lifecycleScope?.launch {
                membershipPaywallUseCase.getAction(
                    MembershipPaywallUseCase.Params.ProductFlow(
                        step = step,
                        wasUsingPremiumFeatures = paywallSeen && !isUsingPremiumFeatures,
                        forceShow = forceShow
                    )
                ).also {
                    when (it) {
                        is MembershipPaywallUseCase.Result.NoPaywall ->
                            toDoNext?.invoke()

                        is MembershipPaywallUseCase.Result.TrialPaywall -> {
                            startFreeTrialPaywall(
                                options = it.options.copy(invokeSource = invokeSource)
                            )
                            paywallSeen = true
                        }

                        is MembershipPaywallUseCase.Result.DiscountedPaywall -> {
                            startFreeTrialPaywall(
                                options = it.options.copy(invokeSource = invokeSource)
                            )
                            paywallSeen = true
                        }

                        is MembershipPaywallUseCase.Result.DefaultPaywall -> {
                            startFreeTrialPaywall(
                                options = it.options.copy(invokeSource = invokeSource)
                            )
                            paywallSeen = true
                        }
                    }
                }
            }
        } else {
            toDoNext?.invoke()
        }
    }

    @SuppressLint("CheckResult")
    private fun checkOrderForAddressBeforeNext(toDoNext: (() -> Unit)?) {
        orderBackNextUseCase.action
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    when (result) {
                        is OrderBackNextUseCase.Result.MissingAddress -> {
                            startAddressBookFlow(AddressBookOptions.flowAddressBookOptions(
                                product = result.product
                            ))

                            analyticsInteractor.addressViewed()
                        }

                        is OrderBackNextUseCase.Result.IncompleteAddress -> {
                            startAddressBookFlow(
                                AddressBookOptions.flowAddressBookOptions(
                                    product = result.product,
                                    selectedAddresses = result.selectedAddresses
                                )
                            )

                            analyticsInteractor.addressViewed()
                        }

                        is OrderBackNextUseCase.Result.PreSelectedRelationship -> {
                            // saveToOrder = true, and the form is prefilled with the relationship
                            // handle from the result.
                            startAddressBookForm(
                                options = AddressFormViewModel.newRecipient.copy(
                                    relationshipHandle = result.relationshipHandle
                                ),
                                saveToOrder = true
                            )

                            analyticsInteractor.addressViewed()
                        }

                        else -> {
                            // Any other result means the addresses are complete, so the flow moves
                            // on.
                            toDoNext?.invoke()
                        }
                    }
                },
                RxV2ErrorHandler()
            )
            .also {
                addDisposable(it)
            }
    }

    private fun checkOrderForMessageBeforeNext(toDoNext: (() -> Unit)?) {
        // Once the empty-message prompt has been seen, the check is skipped.
        if (emptyMessageSeen) {
            toDoNext?.invoke()
            return
        }

        orderEmptyMessageUseCase.action
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    when (result) {
                        is OrderEmptyMessageUseCase.Result.MissingMessage ->
                            showEmptyMessageDialog(toDoNext)

                        is OrderEmptyMessageUseCase.Result.MoveToNextStep ->
                            toDoNext?.invoke()
                    }
                },
                RxV2ErrorHandler()
            ).also {
                addDisposable(it)
            }
    }

    private fun checkOrderFrontBeforeNext(toDoNext: (() -> Unit)?) {
        // Failures inside the coroutine go to CoroutineUtils.exceptionHandler.
        activity?.lifecycleScope?.launch(CoroutineUtils.exceptionHandler) {
            // The result is computed on the IO dispatcher and then applied to the UI on Main.
            val result: OrderFrontNextUseCase.Result = withContext(Dispatchers.IO) {
                checkOrderFrontBeforeNextResult()
            }
            withContext(Dispatchers.Main) {
                checkOrderFrontBeforeNextUi(result, toDoNext)
            }
        }
    }
}
