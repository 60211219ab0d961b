/*
 * Runs the product-flow checkout screen. It builds the checkout blocks, keeps them in step with
 * the saved checkout payment data and the current order, and turns user actions into view states,
 * view events and coordinator navigation events. On creation it starts loading country holidays,
 * emits the checkout blocks, and only then subscribes to payment data, while it follows the
 * current order stream on its own. Most edits read paymentRepositoryRefactored.paymentData, change
 * its upSells or a copy, save it, and then redraw the order summary, about-order and recipients
 * blocks. Placing an order goes through completeOrder, which may first create a PayPal, Google Pay
 * or card payment method or run 3DS confirmation, and then calls completeOrder again;
 * isSendingOrder blocks several edits while this runs.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BlockUi
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.CoordinatorEvent
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent.AddCardPaymentMethod
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent.AddPaymentMethodV2
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent.OnBackClicked
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent.OnNextClicked
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent.PayWithGooglePay
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent.PaymentMethodLimit
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.core.utils.DateTimeUtils
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.entities.graphql.CountryHolidayDto
import com.jalmevel.android.modules.network.data.entities.graphql.getNonWorkingDatesForCountry
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.products.scheduledPostageDate
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionInvokeSource
import com.jalmevel.android.prefs.CheckoutPaymentData
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.DatoCmsGraphqlRepository
import com.jalmevel.android.repositories.GiftRepository
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.PaymentMethodConflict
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel.AddressFormOptions
import com.jalmevel.android.ui.credits.CreditPacksInvokeSource
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.gifting.navigation.GiftingInvokeSource
import com.jalmevel.android.ui.payment.stripe.StripePaymentFailureDetails
import com.jalmevel.android.ui.payment.stripe.StripePaymentFailureMessageMapper
import com.jalmevel.android.ui.payment.stripe.StripeThrowableParser
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData.AddSomethingAttributesData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment
import com.jalmevel.android.ui.productflow.checkout.viewstate.ProductFlowCheckoutViewAction
import com.jalmevel.android.ui.productflow.checkout.viewstate.ProductFlowCheckoutViewEvent
import com.jalmevel.android.ui.productflow.checkout.viewstate.ProductFlowCheckoutViewEvent.LegacyFlowEvent
import com.jalmevel.android.ui.productflow.checkout.viewstate.ProductFlowCheckoutViewEvent.ShowGenericOrderFailedDialog
import com.jalmevel.android.ui.productflow.checkout.viewstate.ProductFlowCheckoutViewEvent.ShowPostageDatePicker
import com.jalmevel.android.ui.productflow.checkout.viewstate.ProductFlowCheckoutViewEvent.ShowTransactionFailedDialog
import com.jalmevel.android.ui.productflow.checkout.viewstate.ProductFlowCheckoutViewState
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent.OpenCreditUpsell
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent.ShowDialog
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent.ShowScheduledFlowerDeliveryDialog
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent.StartGiftingFlow
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent.StartMembershipPaywall
import com.jalmevel.android.use_cases.credits.GetCreditPackUpsellDataUseCase
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.StartAddressBookFlowUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderPostageDateUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPaymentDataUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CompleteOrderUseCaseV2
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CostCalculationUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveGiftUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SaveSelectedShipmentMethodUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.AddUnlimitedEnvelopeCostUseCase
import com.jalmevel.android.utils.PostageDateValidator
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.LinkedHashSet
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt-injected view model. The SavedStateHandle is read only at construction, under the keys
 * "selected_gift" and "checkout_blocks"; every other dependency is a repository, use case,
 * formatter or analytics interactor called from the handlers below.
 */
@HiltViewModel
class ProductFlowCheckoutViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val formatter: ProductCheckoutStringFormatter,
    private val giftsformatter: GiftFlowFormatter,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val productCheckoutBlocksUseCase: ProductCheckoutBlocksUseCase,
    private val startAddressBookFlowUseCase: StartAddressBookFlowUseCase,
    private val checkoutPaymentDataUseCase: CheckoutPaymentDataUseCase,
    internal val addOrderAddressesCoroutinesUseCase: AddOrderAddressesCoroutinesUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val getCurrentOrderWithProductsUseCase: GetCurrentOrderWithProductsUseCase,
    private val checkoutRecipientsUseCase: CheckoutRecipientsUseCase,
    private val updateOrderPostageDateUseCase: UpdateOrderPostageDateUseCase,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor,
    private val creditsAnalyticsInteractor: CreditsAnalyticsInteractor,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    internal val saveSelectedShipmentMethodUseCase: SaveSelectedShipmentMethodUseCase,
    internal val removeGiftUseCase: RemoveGiftUseCase,
    private val addSelectedGiftUseCase: AddSelectedGiftUseCase,
    internal val giftsAnalyticsInteractor: GiftingUpSellsAnalyticsInteractor,
    private val getCreditPackUpsellDataUseCase: GetCreditPackUpsellDataUseCase,
    private val giftRepository: GiftRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val completeOrderUseCaseV2: CompleteOrderUseCaseV2,
    private val addUnlimitedEnvelopeCostUseCase: AddUnlimitedEnvelopeCostUseCase,
    private val getStripePaymentMethodSetupTokenUseCase: GetStripePaymentMethodSetupTokenUseCase,
    private val accountRepositoryRefactored: AccountRepositoryRefactored,
    private val getUsedPremiumFeaturesUseCase: GetUsedPremiumFeaturesUseCase,
    private val datoCmsGraphqlRepository: DatoCmsGraphqlRepository,
    private val countryRepository: CountryRepository
) : BaseViewModel<ProductFlowCheckoutViewState, ProductFlowCheckoutViewEvent, ProductFlowCheckoutViewAction>() {


    // Set to null here; each state this class produces is pushed through updateViewState as data
    // arrives.
    override var initViewState: ProductFlowCheckoutViewState? = null
    // Latest order from subscribeToCurrentOrder, and null until the first emission. Readers fall
    // back on a null order: an empty product handle, an empty uuid, a 0 postage date or a 0
    // country id.
    private var currentOrder: OrderEntity? = null
    // A gift passed in saved state under "selected_gift"; it is read once and not reassigned.
    private val gift: GiftUi? = savedStateHandle.get("selected_gift")
    // Fixed at construction. When true, notifyUiForAddedUpSell rebuilds the whole block list
    // instead of patching blocks, and choosing a credit pack with proceedPayment does not start
    // payment.
    private val giftFirstFlow: Boolean = gift != null
    // Blocks passed in saved state under "checkout_blocks"; when present,
    // subscribeToCheckoutBlocks shows them directly instead of asking the blocks use case.
    private val initialBlocks: List<BlockUi>? = savedStateHandle.get("checkout_blocks")
    private var checkoutData: CheckoutPaymentData? = null

    // When true, sendCoordinatorEvent converts a fixed set of coordinator events into
    // LegacyFlowEvent view events instead of forwarding them to the base class.
    private var legacyProductFlow: Boolean = false

    // A value of -1 means no flower delivery date has been proposed. It is set from a
    // PostageUpSell banner in handleOnContextualUpSellAddTapped and read later by
    // handleOnFlowerScheduledDeliveryAdded, after the confirmation dialog.
    private var scheduledFlowerDeliveryDateMillis: Long = -1L
    // An insertion-ordered set, so firstOrNull() returns the first recipient, which drives the
    // preview and the direct address-form shortcut in startAddressBookFlow.
    internal var selectedAddressesUuids: Set<String> = LinkedHashSet()
    // Empty until getCountryHolidays completes; a postage picker opened before then gets no
    // holiday dates to exclude.
    private var allCountryHoliday: List<CountryHolidayDto.AllCountryHoliday> = emptyList()

    // Blocks are requested before the order subscription starts, and the payment-data subscription
    // starts only once blocks have been emitted; the holiday fetch runs on its own and is not
    // awaited.
    init {
        getCountryHolidays()
        subscribeToCheckoutBlocks()
        subscribeToCurrentOrder()
    }

    // Holds the address whose postage date picker is open. Null means the next postage update
    // applies to the whole order; it is cleared only after an update succeeds.
    private var editingPostageAddressUuid: String? = null

    /**
     * Checkout Block handling functions
     *
     */

    internal fun handleOnPayClicked() {
        // Chooses one of three outcomes in priority order: the price-led membership paywall, then
        // the credits upsell for non-members, and otherwise placing the order. The paywall is
        // marked seen before navigation, which feeds the days-left check in
        // shouldShowPriceLedPaywall.
        vmLaunch {
            val isMembershipUser = subscriptionRepositoryRefactored.isUnlimitedPlanMember()
            val paymentData = paymentRepositoryRefactored.paymentData
            if (shouldShowPriceLedPaywall()) {
                subscriptionRepositoryRefactored.priceLedPaywallSeen()
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartMembershipPaywall(SubscriptionInvokeSource.ProceedToPurchaseOrder))
            } else if (paymentData.shouldShowCreditsUpSell() && !isMembershipUser) {
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.OpenCreditUpsell(true))
                creditsAnalyticsInteractor.creditPackUpSellViewed(CreditPacksInvokeSource.ProductFlow)
            } else {
                analyticsInteractor.checkoutPaymentButtonTapped()

                // An order without a product, or no order yet, sends an empty handle to analytics
                // rather than skipping the event.
                val productTypeHandle =
                    currentOrder?.product?.handle ?: ""

                analyticsInteractor.sendProductTapped(productTypeHandle)

                completeOrder()
            }
        }
    }

    // Set by completeOrder and cleared by genericOrderFailed, transactionFailed,
    // handlePaymentFailure and payment cancellation; the OrderSendSuccessfully branch leaves it
    // set. While true, postage edits, review navigation, the credits upsell and payment-method
    // editing are ignored.
    private var isSendingOrder = false

    // Places the order and handles whatever the use case asks for next. It is called again with
    // the approved intent after a 3DS confirmation succeeds, and without one after a payment
    // method is created.
    private fun completeOrder(threeDSApprovedPaymentIntent: PaymentTransactionErrorResponse.PaymentIntent? = null) {
        // The flag and the loading state are set before the coroutine starts, so taps that arrive
        // during the async call are already blocked.
        isSendingOrder = true
        updateViewState(ProductFlowCheckoutViewState.LoadingState(true))

        vmLaunch {
            try {
                // Each result maps to one step. New payment methods and 3DS success call back into
                // completeOrder, a success navigates forward, and failures reset the loading state
                // with a dialog; any other result leaves the loading state as it is.
                when (val result = completeOrderUseCaseV2.getAction(CompleteOrderUseCaseV2.Params(threeDSApprovedPaymentIntent))) {
                    is CompleteOrderUseCaseV2.Result.CreatePayPalMethod -> createPayPalPaymentMethod()
                    is CompleteOrderUseCaseV2.Result.CreateGPayMethod -> createGPayPaymentMethod()
                    is CompleteOrderUseCaseV2.Result.CreateCardMethod -> {
                        val token = result.stripeToken
                        // A card result with no Stripe token cannot add a method, so it is treated
                        // as a generic order failure.
                        if (token != null) {
                            // The callback keeps payAfterCreation at its default of true, so a
                            // created card method leads straight back into completeOrder.
                            sendCoordinatorEvent(AddPaymentMethodV2(token) { success, throwable ->
                                handlePaymentMethodCreationResult(success, error = throwable)
                            })
                        } else {
                            genericOrderFailed()
                        }
                    }
                    is CompleteOrderUseCaseV2.Result.OrderSendSuccessfully -> sendCoordinatorEvent(OnNextClicked)
                    is CompleteOrderUseCaseV2.Result.AuthenticatePayment3DS -> confirmPayment(result.paymentIntent)
                    is CompleteOrderUseCaseV2.Result.OrderSendFailed -> genericOrderFailed()
                    is CompleteOrderUseCaseV2.Result.OrderSendFailedWithStripe ->
                        orderSendFailedWithStripeContext(result.dataError)

                    else -> {}
                }
            } catch (e: Exception) {
                // Any exception from the use case or the branches above ends in the generic
                // failure dialog and clears isSendingOrder.
                genericOrderFailed()
            }
        }
    }

    private fun orderSendFailedWithStripeContext(dataError: DataError?) {
        // Turns the server DataError, which may be null, into Stripe failure details and picks the
        // matching string resource for the transaction-failed dialog.
        val details = StripePaymentFailureDetails.fromDataError(dataError)
        transactionFailed(StripePaymentFailureMessageMapper.messageResId(details))
    }

    private fun confirmPayment(paymentIntent: PaymentTransactionErrorResponse.PaymentIntent) {
        // A missing payment method id or client secret is sent as an empty string; the
        // confirmation step is still requested.
        val paymentMethodId = paymentIntent.paymentMethod?.id.orEmpty()
        val paymentIntentClientSecret = paymentIntent.clientSecret.orEmpty()
        sendCoordinatorEvent(
            GlobalCoordinatorEvent.ConfirmPayment(
                paymentMethodId,
                paymentIntentClientSecret
            ) { success, throwable ->
                if (success == true) {
                    // The approved intent is passed back so the use case can finish the order that
                    // needed 3DS.
                    completeOrder(paymentIntent)
                } else {
                    val details = StripeThrowableParser.toFailureDetails(throwable)
                    transactionFailed(StripePaymentFailureMessageMapper.messageResId(details))
                }
            }
        )
    }

    private fun updatePaymentBlock(paymentData: CheckoutPaymentData) {
        // When nothing is owed, the default CTA is shown and the payment block is hidden; no
        // payment-method lookup is made.
        if (paymentData.noNeedToPay()) {
            updateViewState(ProductFlowCheckoutViewState.DefaultPaymentCta(formatter.getPaymentCtaText(paymentData)))
            updateViewState(ProductFlowCheckoutViewState.CheckoutUiBlockPayment(hide = true))
        } else {
            // The payment method block is refreshed on its own asynchronous path, while the CTA
            // below is set straight away.
            uiSubscribe(
                productCheckoutBlocksUseCase.getPaymentMethodUpdate(paymentData),
                { updateViewState(ProductFlowCheckoutViewState.CheckoutUiBlockPayment(data = it)) },
                RxV2ErrorHandler()
            )

            // Picks the CTA by payment method type. For example, "androidpay" and "googlepay" both
            // give the Google Pay CTA, "paypal" gives the PayPal CTA, and "card" or an empty type
            // falls to the default CTA.
            val newState: ProductFlowCheckoutViewState = when (paymentData.paymentMethodType) {
                "paypal" -> ProductFlowCheckoutViewState.PayPalPaymentCta(formatter.getPayPalPaymentCtaText(paymentData))
                "googlepay",
                "androidpay" -> ProductFlowCheckoutViewState.GPayPaymentCta(formatter.getGPayPaymentCtaText(paymentData))
                else -> ProductFlowCheckoutViewState.DefaultPaymentCta(formatter.getPaymentCtaText(paymentData))
            }
            updateViewState(newState)
        }
    }

    private fun updateAddSomethingBlock() {
        // The first argument passed with the data is whether the add-something list is empty.
        uiSubscribe(productCheckoutBlocksUseCase.getAddSomethingUpdate(),
            { checkoutAddSomethingData ->
                val result = ProductFlowCheckoutViewState.CheckoutUiBlockAddSomething(checkoutAddSomethingData.list.isEmpty(), checkoutAddSomethingData)
                updateViewState(result)
            }, RxV2ErrorHandler())
    }

    internal fun updateOrderSummaryBlock() {
        // Show Shimmering placeholder while we update other
        val orderSummaryData = CheckoutUiBlockData.CheckoutOrderSummaryData()
        // An empty summary is shown first as a placeholder, so stale totals are not shown while
        // the cost is recalculated.
        updateViewState(ProductFlowCheckoutViewState.CheckoutUiBlockOrderSummary(orderSummaryData))

        uiSubscribe(
            productCheckoutBlocksUseCase.calculateOrderCostResult(),
            {
                updateViewState(ProductFlowCheckoutViewState.CheckoutUiBlockOrderSummary(it.orderSummary, it.promoCode))
                // Recipients are redrawn only when the result has some, so an empty list keeps the
                // recipients block already shown.
                if (it.recipients.list.isNotEmpty()) {
                    updateViewState(ProductFlowCheckoutViewState.CheckoutUiBlockRecipients(it.recipients))
                }
            },
            RxV2ErrorHandler()
        )
    }

    // Puts the chosen gift in place of any gift already on the order. The earlier order state and
    // gift presence are captured before anything changes, so the follow-up dialogs describe what
    // was there before.
    private fun addGift(gift: GiftUi) {
        viewModelScope.launch(CoroutineUtils.exceptionHandler) {
            val orderHasScheduledPostageDate = (currentOrder?.scheduledPostageDate ?: 0L) > 0L
            val giftDialogDataUiDataList = paymentRepositoryRefactored.paymentData
            // Captured before the removal below, so the "gift replaced" dialog appears only when a
            // gift upsell was already present.
            val hasGiftUpSell = giftDialogDataUiDataList.upSells.any { it.type is UpSellType.Gift }
            // The remove use case runs with a null argument before the selected gift is added;
            // both are awaited, so the order is settled before the UI is refreshed.
            removeGiftUseCase.getAction(null).await()
            val giftDialogData = addSelectedGiftUseCase.getAction(AddSelectedGiftUseCase.Params(gift)).await()

            if (orderHasScheduledPostageDate) {
                // An order that had a scheduled postage date is re-announced; with no current
                // order an empty uuid is passed.
                orderRepositoryRefactored.notifyOrderUpdatedSuspend(currentOrder?.uuid ?: "")
            }
            // The add result may carry dialog data about removed tracked delivery, which is shown
            // before the blocks refresh.
            giftDialogData?.removedTrackedDeliveryDialogData?.let { data ->
                sendCoordinatorEvent(ShowDialog(data))
            }

            notifyUiForAddedUpSell()

            if (hasGiftUpSell) {
                sendCoordinatorEvent(ShowDialog(formatter.getGiftReplacedDialogData()))
            }

            if (orderHasScheduledPostageDate) {
                // gifts can only be sent ASAP, so the scheduled postage date is reverted
                showRevertScheduleDateDialog { }
            }
        }
    }

    private fun showRevertScheduleDateDialog(moveNext: () -> Unit) {
        // Fixed English text with a warning icon. The callback passed to ShowDialog ignores which
        // button was tapped and always runs moveNext.
        val dialogData = DialogData(
            title = "Postage date changed",
            description = "Gifts are currently only available to be sent ASAP",
            positiveCta = "OK",
            icon = R.drawable.ic_warning_teal,
        )
        sendCoordinatorEvent(ShowDialog(dialogData) { moveNext() })
    }

    private var giftSchedulingDialogShowing = false

    private fun showPostageDateRemovedForGiftDialog() {
        // Guards against stacking the same dialog when several gifts are removed quickly; the flag
        // is cleared when the dialog reports back.
        if (giftSchedulingDialogShowing) return
        giftSchedulingDialogShowing = true
        sendCoordinatorEvent(ShowDialog(formatter.getGiftScheduledPostageRemoved(), { giftSchedulingDialogShowing = false }))
    }

    private fun handleUpSellAdded(upSell: UpSellData, doNext: (() -> Unit)? = null) {
        // Saving comes before analytics and the UI refresh, because the refresh reads its upsells
        // from the saved payment data.
        persistAddedUpSell(upSell)

        /** Update UI with the added item*/
        analyticsInteractor.upSellAdded(upSell)
        // doNext runs only in the non-gift-first branch of notifyUiForAddedUpSell; in the
        // gift-first flow it is never called.
        notifyUiForAddedUpSell(doNext)
    }

    // A new shipment method replaces the previous one. If any credits upsell is present
    // afterwards, cashCost is reset to a default CashCostData before saving.
    private fun persistAddedUpSell(upSell: UpSellData) {
        var paymentData = paymentRepositoryRefactored.paymentData
        // This list belongs to the payment data just read and is changed in place before
        // savePaymentData writes it back.
        val upSells = paymentData.upSells
        removeCurrentShipment(upSell, upSells)

        upSells.add(upSell)
        // Example: adding a gift when a credits upsell is already listed still resets cashCost to
        // a fresh CashCostData, because the check covers the whole list after the add.
        if (upSells.any { it.type is UpSellType.Credits }) {
            paymentData = paymentData.copy(cashCost = CostCalculationUseCase.CashCostData())
        }
        paymentRepositoryRefactored.savePaymentData(paymentData)
    }

    // Adds the scheduled flower delivery entry to the about-order list and redraws the summary,
    // about-order, gifts and recipients blocks. It is a suspend function because the delivery
    // config comes from the gift repository.
    private suspend fun addScheduledFlowerDeliveryToAboutOrder() {
        val paymentData = paymentRepositoryRefactored.paymentData
        val upSells = paymentData.upSells

        // if it's already added then don't add
        if (upSells.any { it.type == UpSellType.ScheduledFlowerDelivery }) return

        val flowerScheduledDelivery = giftRepository.getFlowersScheduledDeliveryWithConfig()
        // The config arrives as the second element of the result; any value that is not a map
        // makes every banner field below null.
        val configReturnValues = flowerScheduledDelivery.second as? Map<*, *>
        val bannerTitle: String? = configReturnValues?.get("bannerTitle") as? String
        val bannerSubtitle: String? = configReturnValues?.get("bannerSubtitle") as? String
        val cdnIconName: String? = configReturnValues?.get("cdnIconName") as? String

        val flowerScheduledDeliveryUpSell = UpSellData.UiData.AboutYourOrder().apply {
            // Missing title or subtitle keys become empty strings, and any present text goes
            // through translate() first.
            title = bannerTitle?.translate() ?: ""
            subtitle = bannerSubtitle?.translate() ?: ""
            // No local drawable is set; the icon comes only from the URL, which is empty when no
            // icon name is configured.
            iconImageResource = 0
            iconImageUrl = getFormattedIconUrl(cdnIconName) ?: ""
            ctaText = "Remove"
        }
        // Inserted at index 0, so this banner comes before every other about-order upsell.
        upSells.add(
            0,
            UpSellData(
                type = UpSellType.ScheduledFlowerDelivery,
                blockUi = listOf(flowerScheduledDeliveryUpSell)
            )
        )

        // The summary is rebuilt from the payment data as it stands now, so it includes the entry
        // just added.
        val updatedBlocks =
            productCheckoutBlocksUseCase.getOrderSummaryBlockDataFromPaymentData()
        updateViewState(
            ProductFlowCheckoutViewState.CheckoutUiBlocksUpSells(
                updatedBlocks.promoCode,
                updatedBlocks.orderSummary,
                formatter.getAboutOrderUpSellAttributes(upSells),
                productCheckoutBlocksUseCase.getGiftsUpdate()
            )
        )

        if (updatedBlocks.recipients.list.isNotEmpty()) {
            updateViewState(ProductFlowCheckoutViewState.CheckoutUiBlockRecipients(updatedBlocks.recipients))
        }
    }

    fun getFormattedIconUrl(iconName: String?): String? {
        // A null name gives null, which the caller turns into an empty URL; any other name is
        // appended unchanged to a fixed icon base path.
        return iconName?.let { "https://cdn.app.example/shared/icons/$it" }
    }

    /**
     * Before we iterate through and add the current upSell we need to remove the existing one if it's being
     * replaced
     */
    private fun removeCurrentShipment(upSell: UpSellData, upSells: MutableList<UpSellData>) {
        // Applies only when the incoming upsell is a shipment method, compared by equality with a
        // fresh ShipmentMethod(). Other upsell types are appended without replacing anything.
        if (upSell.type == UpSellType.ShipmentMethod()) {
            var existingUpSellIndex = -1
            // Keeps the index of the last match. With [ShipmentMethod, Gift, ShipmentMethod],
            // index 2 is removed and the first entry stays.
            upSells.forEachIndexed { index, upSellData ->
                if (upSellData.type == UpSellType.ShipmentMethod()) existingUpSellIndex = index
            }
            if (existingUpSellIndex > -1) upSells.removeAt(existingUpSellIndex)
        }
    }


    internal fun notifyUiForAddedUpSell(doNext: (() -> Unit)? = null) {
        // Shows the summary placeholder, then either rebuilds every block (gift-first flow) or
        // patches the summary, about-order, gifts and recipients blocks from the saved payment
        // data.
        vmLaunch {
            val orderSummaryData = CheckoutUiBlockData.CheckoutOrderSummaryData()
            updateViewState(ProductFlowCheckoutViewState.CheckoutUiBlockOrderSummary(orderSummaryData))
            if (giftFirstFlow) {
                // In the gift-first flow the whole block list is requested again, which also
                // starts another payment-data subscription.
                subscribeToCheckoutBlocks()
            } else {
                /** Update the order summary and about order block together*/
                val orderSummaryBlocksUpdate = productCheckoutBlocksUseCase.getOrderSummaryBlockDataFromPaymentData()
                val giftsUpdate = productCheckoutBlocksUseCase.getGiftsUpdate()
                val upSells = paymentRepositoryRefactored.paymentData.upSells
                updateViewState(
                    ProductFlowCheckoutViewState.CheckoutUiBlocksUpSells(
                        orderSummaryBlocksUpdate.promoCode,
                        orderSummaryBlocksUpdate.orderSummary,
                        formatter.getAboutOrderUpSellAttributes(upSells),
                        giftsUpdate
                    )
                )
                /** Update the recipient block.*/
                if (orderSummaryBlocksUpdate.recipients.list.isNotEmpty()) {
                    updateViewState(ProductFlowCheckoutViewState.CheckoutUiBlockRecipients(orderSummaryBlocksUpdate.recipients))
                }

                // Runs after the view states are pushed, so callers such as credit-pack selection
                // act on a refreshed screen.
                doNext?.invoke()
            }
        }
    }

    private fun persistRemovedUpSell(removedUpSellType: UpSellType) {
        // Removal compares the Kotlin class of each type, so every upsell of that class is
        // dropped; removing one Gift also drops any other Gift entries.
        val giftDialogDataUiDataList = paymentRepositoryRefactored.paymentData.upSells
        val updatedList =
            giftDialogDataUiDataList.filter { it.type::class != removedUpSellType::class }
                .toMutableList()
        // The current payment data is read again for the copy, so only upSells is replaced and the
        // other fields keep their latest saved values.
        paymentRepositoryRefactored.savePaymentData(
            paymentRepositoryRefactored.paymentData.copy(upSells = updatedList)
        )
    }

    internal fun handleOnContextualUpSellRemoved(contextualUpSellData: UpSellData) {
        // The payment data is saved first so that the about-order attributes and summary below are
        // built without the removed entry.
        persistRemovedUpSell(contextualUpSellData.type)

        /** Update UI with the removed item*/
        analyticsInteractor.upSellRemoved(contextualUpSellData)
        val aboutOrderAttributes = formatter.getAboutOrderUpSellAttributes(
            paymentRepositoryRefactored.paymentData.upSells
        )
        updateViewState(ProductFlowCheckoutViewState.CheckoutUiBlockAboutOrderUpSellsAttributes(aboutOrderAttributes))

        updateOrderSummaryBlock()
    }

    private fun updateSelectedAddresses(selectedAddresses: Set<String>) {
        // The set is replaced, not merged, and the preview follows its first element; an empty set
        // leaves the preview unchanged.
        vmLaunch {
            selectedAddressesUuids = selectedAddresses
            updatePreview(selectedAddresses.firstOrNull())
        }
    }

    private fun updatePreview(addressUuuid: String?) {
        // A null uuid skips the emit, so the preview keeps the last address it showed.
        addressUuuid?.let {
            viewModelScope.launch(CoroutineUtils.exceptionHandler) {
                // The uuid is emitted into the repository's selected checkout address stream,
                // which other screens can observe.
                addressRepositoryRefactored.mSelectedProductFlowCheckoutAddressUuid.emit(it)
            }
        }

    }

    private fun handleOnFlowerScheduledDeliveryAdded() {
        // The order-wide postage date is awaited before the banner is added and the summary
        // rebuilt, so the recalculated cost sees the new date.
        vmLaunch {
            analyticsInteractor.proposedFlowersScheduledDeliverySelected()
            updateOrderWidePostageDateAwait(scheduledFlowerDeliveryDateMillis)
            addScheduledFlowerDeliveryToAboutOrder()
            updateOrderSummaryBlock()
        }
    }

    // Suspending version of the order-wide postage update; no card uuid is passed, so every card
    // gets the date.
    internal suspend fun updateOrderWidePostageDateAwait(postageDate: Long) {
        updateOrderPostageDateUseCase.getAction(
            UpdateOrderPostageDateUseCase.Params(
                postageDate
            )
        ).await()
    }

    private fun updatePostageDate(date: Long) {
        // When one address is being edited, the card for that address is looked up on the current
        // order.
        var cardUuid = editingPostageAddressUuid?.let {
            currentOrder?.getCardUuidForAddress(it)
        }
        // If the edited address has no matching card, or there is no order, the update is dropped
        // and editingPostageAddressUuid stays set.
        if (editingPostageAddressUuid != null && cardUuid == null) {
            return
        }

        // Example: editing address "A" whose card is "C1" sends (date, "C1"); with no address
        // being edited it sends (date, null) for the whole order.
        val params = UpdateOrderPostageDateUseCase.Params(date, cardUuid)
        uiSubscribe(
            updateOrderPostageDateUseCase.getAction(params),
            {
                // Cleared only on success, so after a failure the next picked date still targets
                // the same address.
                editingPostageAddressUuid = null
                updateOrderSummaryBlock()
            },
            RxV2ErrorHandler()
        )
    }

    private fun handleBlockAddGiftTap(gift: GiftUi) {
        // Analytics is sent on the tap, before any age dialog, so a declined alcohol gift is still
        // counted.
        giftsAnalyticsInteractor.giftsListAddToOrderTapped(gift.selectedVariant, GiftingInvokeSource.CheckoutBlock)

        if (gift.isAlcohol) {
            showAlcoholAgeLimitDialog { addGift(gift) }
        } else {
            addGift(gift)
        }
    }

    private fun showAlcoholAgeLimitDialog(moveNext: () -> Unit) {
        val data = giftsformatter.getAlcoholAgeLimitDialogData()
        // Only a positive tap adds the gift; any other result dismisses without change.
        sendCoordinatorEvent(ShowDialog(data) { tap -> if (tap == DialogTap.Positive) moveNext() })
    }

    private fun handleGiftFlowAddGiftTap(gift: GiftUi?) {
        // A null gift from the gifting flow is ignored.
        gift?.let { addGift(it) }
    }

    internal fun askAndRemoveGift(contextualUpSellData: UpSellData) {
        // Removal runs only after the user confirms with a positive tap on the question dialog.
        sendCoordinatorEvent(ShowDialog(
            formatter.getGiftRemovalQuestionDialogData(contextualUpSellData.name),
            { result -> if (result == DialogTap.Positive) removeGift(contextualUpSellData) })
        )
    }

    private fun removeGift(contextualUpSellData: UpSellData, invokeSource: GiftingInvokeSource? = null) {
        // Removes the gift upsell on the server, from the saved payment data and from the UI, then
        // shows one follow-up dialog. The scheduled-date state is read before removal, so the
        // notices reflect the order as it was.
        viewModelScope.launch(CoroutineUtils.exceptionHandler) {
            val orderHasScheduledPostageDate = (currentOrder?.scheduledPostageDate ?: 0L) > 0L
            if (orderHasScheduledPostageDate) {
                showPostageDateRemovedForGiftDialog()
            }

            val upSells = paymentRepositoryRefactored.paymentData.upSells
            // True only when both a credits upsell and a gift upsell are present. It selects the
            // dialog shown at the end.
            val defaultCreditUpsellSave =
                upSells.any { it.type is UpSellType.Credits } && upSells.any { it.type is UpSellType.Gift }

            // Awaited, so the server-side removal finishes before the analytics event and the
            // local removal.
            removeGiftUseCase.getAction(contextualUpSellData.upSellHandle).await()
            giftsAnalyticsInteractor.checkoutRemoveGift(invokeSource)
            persistRemovedUpSell(contextualUpSellData.type)

            // Used here to redraw the blocks after a removal; the saved payment data already lacks
            // the gift.
            notifyUiForAddedUpSell()

            val updatedUpSells = paymentRepositoryRefactored.paymentData.upSells
            val aboutOrderAttributes = formatter.getAboutOrderUpSellAttributes(updatedUpSells)
            updateViewState(ProductFlowCheckoutViewState.CheckoutUiBlockAboutOrderUpSellsAttributes(aboutOrderAttributes))

            // An order with a scheduled postage date is re-announced after the gift is gone; with
            // no order an empty uuid is passed.
            if (orderHasScheduledPostageDate) {
                orderRepositoryRefactored.notifyOrderUpdatedSuspend(currentOrder?.uuid ?: "")
            }

            when {
                // The credits-and-gift case takes priority; otherwise a removed-gift dialog is
                // shown for every type except ScheduledFlowerDelivery, which gets none.
                defaultCreditUpsellSave -> sendCoordinatorEvent(ShowDialog(formatter.getGiftRemovedCreatedDeemedWorthAllCreditsDialogData()))
                contextualUpSellData.type != UpSellType.ScheduledFlowerDelivery -> sendCoordinatorEvent(ShowDialog(formatter.getGiftRemovedDialogData(contextualUpSellData.name)))
            }
        }
    }

    private fun handleBlockRemoveGiftTap(gift: GiftUi) {
        viewModelScope.launch(CoroutineUtils.exceptionHandler) {
            val addedUpSells = paymentRepositoryRefactored.paymentData.upSells
            // The gift is matched by its selected variant uuid against each upsell handle; if none
            // matches, nothing is removed and no dialog appears.
            val giftUpSell = addedUpSells.firstOrNull { gift.selectedVariant.uuid == it.upSellHandle }
            giftUpSell?.let { removeGift(it, GiftingInvokeSource.CheckoutBlock) }
        }
    }

    private fun handleSeeAllGiftsTapped() {
        val addedUpSells = paymentRepositoryRefactored.paymentData.upSells
        // Analytics records whether any gift was already added before the gifting flow opens.
        val hasAddedAGift = addedUpSells.any { it.type is UpSellType.Gift }
        giftsAnalyticsInteractor.checkoutSeeAllTap(hasAddedAGift)
        sendCoordinatorEvent(StartGiftingFlow())
    }

    private fun handleCreditPackSelection(proceedPayment: Boolean, bundledUuid: String) {
        uiSubscribe(
            (getCreditPackUpsellDataUseCase.getAction(bundledUuid)),
            {
                // An empty Optional does nothing. When present, the pack is added as an upsell and
                // the follow-up runs only after the UI refresh.
                if (it.isPresent) handleUpSellAdded(it.get()) {
                    // Example: proceedPayment true outside the gift-first flow pays immediately;
                    // proceedPayment true in the gift-first flow does nothing further;
                    // proceedPayment false redraws the summary.
                    if (proceedPayment && !giftFirstFlow) {
                        handleOnPayClicked()
                    } else if (!proceedPayment) {
                        updateOrderSummaryBlock()
                    }
                }
            },
            RxV2ErrorHandler()
        )
    }

    private fun handlePaymentFailure(throwable: Throwable?) {
        // Clears the sending flag and loading state for any failure; only PaymentMethodConflict
        // additionally opens the payment-method limit screen.
        isSendingOrder = false
        updateViewState(ProductFlowCheckoutViewState.LoadingState(false))

        if (throwable is PaymentMethodConflict) {
            sendCoordinatorEvent(PaymentMethodLimit)
        }
    }

    private fun getCountryHolidays() {
        vmLaunch {
            val countryHoliday = datoCmsGraphqlRepository.getCountryHoliday()
            // A null response or missing list leaves an empty holiday list, so date pickers then
            // exclude no holidays.
            allCountryHoliday = countryHoliday?.dataResult?.allCountryHolidays ?: emptyList()
        }
    }

    private fun initAddressesFromOrder(order: OrderEntity?) {
        // A null order leaves the current selection as it is. Because this runs on every order
        // emission, any earlier selection is overwritten.
        order?.let {
            val orderRecipients = checkoutRecipientsUseCase.getRecipientsFromOrder(order)
            // Recipients without an object become an empty-string uuid; duplicates collapse, since
            // the result is a set.
            selectedAddressesUuids = orderRecipients.map { it?.uuid ?: "" }.toSet()
            updatePreview(selectedAddressesUuids.firstOrNull())
        }
    }


    private fun startAddressBookFlow() {
        val addressUuid = selectedAddressesUuids.firstOrNull()
        // Card-pack orders with a recipient skip the address book and open the full address form
        // for the first selected address.
        if (currentOrder?.isCardPackOrder() == true && addressUuid != null) {
            // go directly to the STS address form
            editStsAddress(addressUuid)
            return
        }

        // The first argument is always true and the current selection is passed in so the address
        // book can preselect it.
        val params = StartAddressBookFlowUseCase.Params(true, selectedAddressesUuids)
        uiSubscribe(
            startAddressBookFlowUseCase.getAction(params),
            { addressBookOptions ->
                sendCoordinatorEvent(OnBackClicked)
                // Back is sent before the address-book flow event, so the checkout step is left
                // before the address book opens.
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartAddressBookFlow(addressBookOptions, true))
            },
            RxV2ErrorHandler()
        )

    }

    private fun subscribeToCurrentOrder() {
        // switchMap drops an unfinished product-type lookup when a newer order arrives, so
        // currentOrder always holds the latest order. The work runs on io, and results are
        // delivered on the main thread.
        val subscribe = orderRepositoryRefactored.getCurrentOrderStream()
            .switchMap { getCurrentOrderWithProductsUseCase.inferAndAddProductTypeToOrder(it).toFlowable() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { order ->
                    currentOrder = order
                    // Recipient selection and the preview are rebuilt from each order emission.
                    initAddressesFromOrder(order)
                },
                RxV2ErrorHandler()
            )
        // Registered with the view model's disposables so the stream is disposed along with them.
        addDisposable(subscribe)
    }

    private fun subscribeToPaymentData() {
        // Each emission redraws the payment block and add-something block from the pair's second
        // value, then stores that value in checkoutData.
        val subscribe = checkoutPaymentDataUseCase.getAction()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pair ->
                    val paymentData = pair.second
                    updatePaymentBlock(paymentData)
                    updateAddSomethingBlock()
                    checkoutData = paymentData
                },
                RxV2ErrorHandler { it.localizedMessage }
            )
        // Registered with the view model's disposables like the order stream; each call of this
        // method adds a new subscription.
        addDisposable(subscribe)
    }

    private fun subscribeToCheckoutBlocks() {
        // check if init blocks are passed
        val blocks = initialBlocks
        // Saved-state blocks are shown as a mutable copy without a network call; the payment
        // subscription starts right after in both branches.
        if (blocks != null) {
            updateViewState(ProductFlowCheckoutViewState.CheckoutBlocksUi(blocks.toMutableList()))
            subscribeToPaymentData()
        } else {
            // The gift-first flag is passed so the blocks use case can build the matching layout;
            // the payment subscription starts only after the blocks arrive.
            uiSubscribe(productCheckoutBlocksUseCase.getAction(ProductCheckoutBlocksUseCase.Params(giftFirstFlow)),
                {
                    updateViewState(ProductFlowCheckoutViewState.CheckoutBlocksUi(it))
                    subscribeToPaymentData()
                }, RxV2ErrorHandler()
            )
        }
    }

    private fun handleOnContextualUpSellRemoveTapped(data: UpSellData) {
        viewModelScope.launch(CoroutineUtils.exceptionHandler) {
            // Gift upsells need confirmation before removal, while any other upsell type is
            // removed straight away.
            if (data.type is UpSellType.Gift) {
                askAndRemoveGift(data)
            } else {
                handleOnContextualUpSellRemoved(data)
            }
        }
    }

    private fun handleOnContextualUpSellAddTapped(data: UpSellData) {
        when (data.type) {
            // For shipment upsells, a PostageUpSell carrying a proposed flower delivery date opens
            // the scheduled delivery dialog; otherwise the shipment methods picker opens.
            UpSellType.ShipmentMethod() -> {
                // first throws when no block satisfies the predicate, and the exception then
                // leaves this handler.
                val postageUpSell = data.blockUi.first { blockUi ->
                    val sell = blockUi as? UpSellData.UiData.PostageUpSell
                    sell != null && sell.scheduledFlowerDeliveryDateMillis != 1L
                }
                val flowerDeliveryDateMillis =
                    (postageUpSell as? UpSellData.UiData.PostageUpSell)?.scheduledFlowerDeliveryDateMillis
                Timber.d("flowerScheduledDeliveryDate : scheduledFlowerDeliveryDateMillis : $flowerDeliveryDateMillis")
                // Both null and -1 count as no date. Example: a block with 1700000000000 stores
                // that value and shows the dialog, while -1 opens the picker.
                if (flowerDeliveryDateMillis != null && flowerDeliveryDateMillis != -1L) {
                    analyticsInteractor.proposedFlowersScheduledDeliveryBannerTapped()
                    // Stored for handleOnFlowerScheduledDeliveryAdded, which runs only after the
                    // dialog's add action comes back through postAction.
                    scheduledFlowerDeliveryDateMillis = flowerDeliveryDateMillis
                    sendCoordinatorEvent(ShowScheduledFlowerDeliveryDialog)
                } else {
                    analyticsInteractor.addDeliveryUpSellOptionTapped()
                    sendCoordinatorEvent(ProductFlowCoordinatorEvent.OpenShipmentMethodsPicker)
                }
            }
            UpSellType.MembershipUpSell -> {
                // The membership panel opens the paywall with no invoke source, unlike the paywall
                // in handleOnPayClicked.
                analyticsInteractor.checkoutOrderSummaryUnlimitedPanelTapped()
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartMembershipPaywall())
            }
            else -> {}
        }
    }

    private fun handleOnAddSomethingSelected(type: AddSomethingAttributesData.AddSomethingType) {
        when (type) {
            is AddSomethingAttributesData.AddSomethingType.CreditUpSell -> sendCoordinatorEvent(OpenCreditUpsell())
            is AddSomethingAttributesData.AddSomethingType.GiftUpSell -> sendCoordinatorEvent(StartGiftingFlow())
            is AddSomethingAttributesData.AddSomethingType.MembershipUpSell -> {
                vmLaunch {
                    // Only the first component of the paywall type result is used, for analytics.
                    val (paywallType) = subscriptionRepositoryRefactored.membershipPaywallType()
                    analyticsInteractor.checkoutAddSomethingMembershipPanelTapped(paywallType)

                    // Switches to the main dispatcher before navigating, since the event is sent
                    // from inside a coroutine.
                    withContext(Dispatchers.Main) {
                        sendCoordinatorEvent(StartMembershipPaywall())
                    }
                }
            }
            else -> {}
        }
    }

    private fun handleBeenReferredByFriendTap(url: String) {
        // Opens the given URL in a web view titled "Refer a friend"; the URL is passed through
        // unchanged.
        sendCoordinatorEvent(GlobalCoordinatorEvent.StartWebViewScreen("Refer a friend", url))
    }

    /**
     * Paywall/Credits handling functions
     *
     */

    private suspend fun shouldShowPriceLedPaywall(): Boolean {
        // The paywall needs all five conditions to hold. Example: enabled, not a new user, no
        // active subscription, no premium features used and 0 days left gives true, while 3 days
        // left gives false.
        val paywallWithConfig = subscriptionRepositoryRefactored.checkoutPriceLedMembershipUpsellPaywallWithConfig()
        val isPaywallEnabled = paywallWithConfig.first
        val isNewUser = accountRepositoryRefactored.isNewUser()
        val hasActiveSubscription = subscriptionRepositoryRefactored.hasActiveSubscription()
        val usedPremiumFeatures = getUsedPremiumFeaturesUseCase.getAction()
        val daysLeftToShowAgain = subscriptionRepositoryRefactored.daysLeftToShowPriceLedPaywallAgain()
        val shouldShow = isPaywallEnabled && !isNewUser
            && !hasActiveSubscription && usedPremiumFeatures.isEmpty()
            && daysLeftToShowAgain <= 0

        return shouldShow
    }

    /**
     * Address form handling functions
     *
     */
    private fun editStsAddress(addressUuid: String) {
        // Opens the full address form for one address, skipping the address list.
        val options = AddressFormOptions(
            AddressFormViewModel.FormType.FULL,
            addressUuid
        )
        sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartAddressBookForm(options))
    }

    private fun showPostageDatePicker(addressUuid: String, initialDeliveryDate: Date, postageDate: Date) {
        // A missing order or address falls back to country id 0, and a missing country falls back
        // to an empty name, so holiday filtering then matches whatever the empty name matches.
        val orderAddress = currentOrder?.getOrderAddress(addressUuid)
        val deliveryCountry = countryRepository.getCountryByIdValue(orderAddress?.countryId ?: 0)

        val nonWorkingDates = allCountryHoliday.getNonWorkingDatesForCountry(deliveryCountry?.countryName ?: "")
        // The selectable dates are computed from the initial delivery date with that country's
        // non-working dates removed; the current postage date is passed separately as the
        // preselection.
        val workingPostageDatesList = PostageDateValidator.getWorkingPostageDatesList(initialDeliveryDate, nonWorkingDates)
        updateViewEvent(ShowPostageDatePicker(postageDate, workingPostageDatesList))
    }

    /**
     * Payment handling functions
     *
     */
    internal fun handlePaymentMethodCreationResult(result: Boolean?, payAfterCreation: Boolean = true, error: Throwable? = null) {
        // On success, the newest stored method is read back and saved as the order's payment
        // method. Then the order is either completed or only the payment block is redrawn,
        // depending on payAfterCreation.
        vmLaunch {
            // The new method is read back and becomes the order's payment method; none read back counts as a failure
            val method = if (result == true) paymentRepositoryRefactored.getLastCreatedPaymentMethod() else null
            if (method != null) {
                // A method without a type or id is saved with empty strings, which selects the
                // default CTA in updatePaymentBlock.
                paymentRepositoryRefactored.savePaymentData(paymentRepositoryRefactored.paymentData.copy(paymentMethodType = method.paymentType ?: "", paymentMethodUuid = method.paymentMethodId ?: ""))
                if (payAfterCreation) {
                    completeOrder()
                } else {
                    updatePaymentBlock(paymentRepositoryRefactored.paymentData)
                }
            } else {
                handlePaymentFailure(error)
            }
        }
    }

    private fun createPaymentMethod() {
        // Adds a card method from the payment-method picker; payAfterCreation is false, so only
        // the payment block updates. With no setup token nothing happens and no failure is shown.
        vmLaunch {
            val stripeToken = getStripePaymentMethodSetupTokenUseCase.getAction()
            if (stripeToken != null) {
                sendCoordinatorEvent(AddPaymentMethodV2(stripeToken) { success, throwable ->
                    handlePaymentMethodCreationResult(success, false, throwable)
                })
            }
        }
    }

    private fun createPayPalPaymentMethod() {
        // Reuses the Stripe token stored in payment data; with no token the coroutine ends
        // silently and the loading state set by completeOrder stays.
        vmLaunch {
            val stripeToken = paymentRepositoryRefactored.paymentData.stripeToken
            if (stripeToken != null) {
                sendCoordinatorEvent(AddPaymentMethodV2(stripeToken) { success, throwable ->
                    handlePaymentMethodCreationResult(success, error = throwable)
                })
            }
        }
    }

    private fun createGPayPaymentMethod() {
        // The Google Pay sheet receives the current total cost; a created method then completes
        // the order through the default payAfterCreation.
        vmLaunch {
            val stripeToken = paymentRepositoryRefactored.paymentData.stripeToken
            if (stripeToken != null) {
                val amount = paymentRepositoryRefactored.paymentData.getTotalCost()
                sendCoordinatorEvent(PayWithGooglePay(stripeToken, amount) { success, throwable ->
                    handlePaymentMethodCreationResult(success, error = throwable)
                })
            }
        }
    }

    /**
     * General Helper functions
     *
     */
    private fun genericOrderFailed() {
        // Clears the sending state, redraws the summary so the totals are current, and shows the
        // generic failure dialog.
        isSendingOrder = false
        updateOrderSummaryBlock()
        updateViewState(ProductFlowCheckoutViewState.LoadingState(false))
        updateViewEvent(ShowGenericOrderFailedDialog)
    }

    // Same reset as genericOrderFailed, but the dialog shows a Stripe-specific message, defaulting
    // to the generic decline text.
    private fun transactionFailed(messageResId: Int = R.string.stripe_payment_failed_msg_generic_decline) {
        isSendingOrder = false
        updateOrderSummaryBlock()
        updateViewState(ProductFlowCheckoutViewState.LoadingState(false))
        updateViewEvent(ShowTransactionFailedDialog(messageResId))
    }

    // In the normal flow every event goes to the base coordinator. In the legacy flow only the
    // listed types become LegacyFlowEvent view events; any other type is logged, recorded in
    // Crashlytics and dropped.
    override fun <E : CoordinatorEvent> sendCoordinatorEvent(event: E) {
        if (!legacyProductFlow) {
            super.sendCoordinatorEvent(event)
            return
        }
        when (event) {
            is ProductFlowCoordinatorEvent.PaymentMethodPicker -> {
                updateViewEvent(LegacyFlowEvent.PaymentMethodPicker(event.isMembershipFlow, event.listener))
            }
            is AddCardPaymentMethod -> {
                updateViewEvent(LegacyFlowEvent.AddCardScreen)
            }
            is AddPaymentMethodV2 -> {
                updateViewEvent(LegacyFlowEvent.AddPaymentMethodV2(event.stripeToken, event.successCallback))
            }
            is PayWithGooglePay -> {
                updateViewEvent(LegacyFlowEvent.PayWithGooglePay(event.stripeToken, event.amount, event.successCallback))
            }
            is ProductFlowCoordinatorEvent.OpenCreditUpsell -> {
                // In the legacy path, opening the credits upsell also marks creditsDialogSeen
                // in the saved payment data before the view event is sent.
                paymentRepositoryRefactored.savePaymentData(paymentRepositoryRefactored.paymentData.copy(creditsDialogSeen = true))
                // proceedPayment is carried over so the legacy screen can continue to payment
                // after a pack is chosen.
                updateViewEvent(LegacyFlowEvent.OpenCreditUpsell(event.proceedPayment))
            }
            is OnBackClicked -> {
                updateViewEvent(LegacyFlowEvent.GoBack)
            }
            is OnNextClicked -> {
                updateViewEvent(LegacyFlowEvent.OrderSuccess)
            }
            is ProductFlowCoordinatorEvent.StartAddressBookFlow -> {
                updateViewEvent(LegacyFlowEvent.StartAddressBookFlow(event.options))
            }
            else -> {
                Timber.e("PF/CV Checkout - Unsupported event " + event::class.java.simpleName)
                FirebaseCrashlytics.getInstance().recordException(Exception("Unsupported legacy flow event: " + event::class.java.simpleName))
            }
        }
    }

    // Routes every view action to analytics, navigation or the handlers above. Several branches
    // first check isSendingOrder, so order placement cannot be interrupted by edits.
    override fun postAction(action: ProductFlowCheckoutViewAction) {
        when (action) {
            // Gifting
            is ProductFlowCheckoutViewAction.OnSeeAllGiftsTapped -> { handleSeeAllGiftsTapped() }
            is ProductFlowCheckoutViewAction.OnAddGiftClicked -> {
                analyticsInteractor.checkoutFreeCardGiftBanner()
                sendCoordinatorEvent(StartGiftingFlow())                }
            is ProductFlowCheckoutViewAction.OnGiftsListGiftTap -> {
                giftsAnalyticsInteractor.giftTapped(action.gift, GiftingInvokeSource.CheckoutBlock)
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartGiftingFlow(action.gift))
            }
            is ProductFlowCheckoutViewAction.OnGiftsListAddGiftTap -> {
                val addedUpSellList = paymentRepositoryRefactored.paymentData.upSells
                // The same tap toggles: if the variant uuid is already an upsell handle the gift
                // is removed, otherwise it is added.
                val isAlreadyAdded = addedUpSellList.any { action.gift.selectedVariant.uuid == it.upSellHandle }
                if (isAlreadyAdded) handleBlockRemoveGiftTap(action.gift)
                else handleBlockAddGiftTap(action.gift)
            }
            is ProductFlowCheckoutViewAction.OnCheckoutGiftsBlockScrolled -> {giftsAnalyticsInteractor.checkoutGiftBlockScrolled() }
            is ProductFlowCheckoutViewAction.OnGiftSelectedFromGiftFlow -> { handleGiftFlowAddGiftTap(action.gift) }
            // Address handling & postage
            is ProductFlowCheckoutViewAction.SaveSelectedAddresses -> { updateSelectedAddresses(action.selectedAddresses) }
            is ProductFlowCheckoutViewAction.OnRecipientSelected -> {
                analyticsInteractor.checkoutRecipientSelected()
                updatePreview(action.recipientData.addressUuid)
            }
            is ProductFlowCheckoutViewAction.OnEditPostageDateClicked -> {
                // A null address uuid or an order in progress ignores the tap. The address is
                // remembered so the picked date targets that address's card.
                if (!isSendingOrder && action.addressUuid != null) {
                    analyticsInteractor.checkoutPostageEditTapped()
                    editingPostageAddressUuid = action.addressUuid
                    val currentPostageDate = DateTimeUtils.parseDate(action.deliveryDate)
                    val initialDeliveryDate = DateTimeUtils.parseDate(action.initialDeliveryDate)
                    showPostageDatePicker(action.addressUuid, initialDeliveryDate, currentPostageDate)
                }
            }
            is ProductFlowCheckoutViewAction.OnPostageDateSelected -> {
                if (!isSendingOrder) {
                    updatePostageDate(action.postageDate)
                }
            }
            is ProductFlowCheckoutViewAction.OnEditRecipientsClicked -> {
                analyticsInteractor.checkoutRecipientEditTapped()
                startAddressBookFlow()
            }
            is ProductFlowCheckoutViewAction.OnExpandRecipientsClicked -> { analyticsInteractor.checkoutRecipientExpandTapped() }
            is ProductFlowCheckoutViewAction.OnAddSomethingAttributeClicked -> {
                analyticsInteractor.checkoutAddSomethingBannerTapped()
                handleOnAddSomethingSelected(action.type)
            }
            // Order summary, about order & upsells
            is ProductFlowCheckoutViewAction.OnExpandAboutOrderClicked -> { analyticsInteractor.checkoutAboutOrderExpandTapped() }
            is ProductFlowCheckoutViewAction.OnContextualUpSellAddTapped -> { handleOnContextualUpSellAddTapped(action.contextualUpSellData) }
            is ProductFlowCheckoutViewAction.OnUpSellAdded -> { handleUpSellAdded(action.upSell) }
            is ProductFlowCheckoutViewAction.OnFlowerScheduledDeliveryAdded -> { handleOnFlowerScheduledDeliveryAdded() }
            is ProductFlowCheckoutViewAction.OnContextualUpSellRemoveTapped -> { handleOnContextualUpSellRemoveTapped(action.contextualUpSellData) }
            is ProductFlowCheckoutViewAction.OnCostInfoClicked -> { analyticsInteractor.checkoutOrderSummaryCostInfoTapped() }
            is ProductFlowCheckoutViewAction.OnPromoCodeTapped -> { analyticsInteractor.checkoutPromoCodeTapped() }
            is ProductFlowCheckoutViewAction.OnApplyPromoCodeTapped -> {
                val paymentData: CheckoutPaymentData
                // A null or empty code counts as removal: hasRemovedPromo is set and the empty or
                // null code is stored. Any other code replaces the stored promo code.
                if(action.code.isNullOrEmpty()){
                    analyticsInteractor.checkoutPromoCodeRemoveTapped()
                    paymentData = paymentRepositoryRefactored.paymentData.copy(hasRemovedPromo = true, promocode = action.code)
                } else {
                    analyticsInteractor.checkoutPromoCodeApplyTapped()
                    paymentData = paymentRepositoryRefactored.paymentData.copy(promocode = action.code)
                }
                paymentRepositoryRefactored.savePaymentData(paymentData)
                // The summary is recalculated with the new promo state just saved.
                updateOrderSummaryBlock()
            }
            // Artwork/review
            is ProductFlowCheckoutViewAction.OnReviewClicked -> {
                if (!isSendingOrder) {
                    // Check if order has a free gifted card
                    val hasGiftedCard = currentOrder?.greetingCards?.any { !it.gcPackOptionUuid.isNullOrEmpty() } == true
                    val sendToSelfBlank = addressRepositoryRefactored.sendToSelfBlank
                    // Navigation is blocked only when the order has a gifted card and the
                    // send-to-self address is blank; any other combination moves to the requested
                    // step.
                    if (!(hasGiftedCard && sendToSelfBlank)) sendCoordinatorEvent(ProductFlowCoordinatorEvent.MoveToFlowStep(action.stepTogo))
                }
            }
            is ProductFlowCheckoutViewAction.OnCheckoutScrolled -> { analyticsInteractor.checkoutScrolled() }
            is ProductFlowCheckoutViewAction.OnReviewScrolled -> { analyticsInteractor.checkoutReviewScrolled() }
            is ProductFlowCheckoutViewAction.OpenCreditsUpsell -> {
                // Returns from postAction, so an upsell tap during order placement is dropped.
                if (isSendingOrder) return

                sendCoordinatorEvent(OpenCreditUpsell())
            }
            is ProductFlowCheckoutViewAction.OnBeenReferredByFriendTapped -> { handleBeenReferredByFriendTap(action.url) }
            is ProductFlowCheckoutViewAction.OnCreditPackAdded -> { handleCreditPackSelection(action.proceedPayment, action.bundleUuid) }
            is ProductFlowCheckoutViewAction.OnCompleteClicked -> { handleOnPayClicked() }
            is ProductFlowCheckoutViewAction.OnPaymentMethodCreated -> {
                // A method created elsewhere goes straight back into order placement.
                completeOrder()
            }
            is ProductFlowCheckoutViewAction.OnPaymentMethodFailed -> {
                handlePaymentFailure(action.throwable)
            }
            is ProductFlowCheckoutViewAction.OnPaymentMethodCanceled -> {
                // A cancelled method sheet only clears the sending state and spinner; no dialog is
                // shown.
                isSendingOrder = false
                updateViewState(ProductFlowCheckoutViewState.LoadingState(false))
            }
            is ProductFlowCheckoutViewAction.OnEditPaymentMethodClicked -> {
                if (!isSendingOrder) {
                    analyticsInteractor.checkoutPaymentEditTapped()
                    // The picker listener acts only when no existing method is returned, meaning a
                    // new one must be created; choosing an existing method triggers nothing here.
                    sendCoordinatorEvent(ProductFlowCoordinatorEvent.PaymentMethodPicker(false, object : PaymentMethodPickerFragment.PaymentMethodListener {
                        override fun onPaymentMethodSelected(paymentMethod: PaymentMethod?, type: String) {
                            if (paymentMethod == null) {
                                // Matched case-insensitively, so "GooglePay" starts Google Pay,
                                // while any other type, including "androidpay", goes to the card
                                // setup path.
                                if (type.lowercase() == "googlepay") {
                                    createGPayPaymentMethod()
                                } else {
                                    createPaymentMethod()
                                }
                            }
                        }
                    }))
                }
            }
            is ProductFlowCheckoutViewAction.OnUpdatePaymentBlocks -> {
                // userSubscribedInsideFlow is saved before the payment, add-something and summary blocks
                // are refreshed.
                val updateData = paymentRepositoryRefactored.paymentData.copy(userSubscribedInsideFlow = action.subscribedInFlow)
                // Saved first so the refreshed blocks below read the updated flag.
                paymentRepositoryRefactored.savePaymentData(updateData)
                if (action.subscribedInFlow) {
                    vmLaunch { addUnlimitedEnvelopeCostUseCase.getAction() } // add the unlimited envelope cost once subscribed in the flow
                }
                // The envelope cost job is not awaited, so this refresh may run before the cost is
                // added; the summary recalculation after it runs on its own async path.
                updatePaymentBlock(paymentRepositoryRefactored.paymentData)
                updateAddSomethingBlock()
                updateOrderSummaryBlock()
            }
            is ProductFlowCheckoutViewAction.OnSummaryMembershipUpsellClicked -> {
                // Looks up the paywall type for analytics off the caller's path, then returns to
                // the main dispatcher to open the paywall.
                vmLaunch {
                    val (paywallType) = subscriptionRepositoryRefactored.membershipPaywallType()
                    analyticsInteractor.checkoutOrderSummaryMembershipUpsellTapped(paywallType)

                    withContext(Dispatchers.Main) {
                        sendCoordinatorEvent(StartMembershipPaywall())
                    }
                }
            }
            is ProductFlowCheckoutViewAction.OnCreditBundlesMembershipClicked -> {
                sendCoordinatorEvent(StartMembershipPaywall())
            }
            is ProductFlowCheckoutViewAction.OnMembershipBannerClicked -> {
                sendCoordinatorEvent(StartMembershipPaywall())
            }
            else -> {}
        }
    }

}
