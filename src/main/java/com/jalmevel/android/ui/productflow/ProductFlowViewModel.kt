/*
 * A Hilt view model that runs the product flow screen. It reads its navigation arguments from
 * SavedStateHandle, clears payment and apply-to-all data, and starts watching the product and the
 * done-visibility stream. It then creates a new order or loads an existing one, depending on
 * whether an order uuid was passed. Results leave as coordinator events for navigation, or as a
 * CloseActivity view event when they fail. User actions come in through postAction, and the done
 * flag lives in the product repository; this class toggles that flag and mirrors it into
 * isDefaultEditorMode for handleBackClick.
 */
package com.jalmevel.android.ui.productflow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.modules.database.entities.ProductEntity
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent
import com.jalmevel.android.use_cases.refactored_product_flow.CreateOrderCoroutineUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.LoadExistingOrderUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.RemoveMembershipFeaturesUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.AddUnlimitedEnvelopeCostUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.translate
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class ProductFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val removeMembershipFeaturesUseCase: RemoveMembershipFeaturesUseCase,
    private val loadExistingOrderUseCase: LoadExistingOrderUseCase,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val createOrderCoroutineUseCase: CreateOrderCoroutineUseCase,
    private val addUnlimitedEnvelopeCostUseCase: AddUnlimitedEnvelopeCostUseCase,
    paymentRepositoryRefactored: PaymentRepositoryRefactored,
) : BaseViewModel<ProductFlowViewState, ProductFlowViewEvent, ProductFlowViewAction>() {

    /**
     * No initial state is supplied; state only arrives through the updateViewState calls made by
     * the product and done-visibility subscriptions.
     */
    override var initViewState: ProductFlowViewState? = null

    /**
     * Filled asynchronously by subscribeToCurrentProduct; while it is still null, onInfoClicked
     * does nothing.
     */
    private var currentProduct: ProductEntity? = null
    /**
     * Holds the inverse of the latest done-visibility value; it starts true so handleBackClick has
     * an answer before the stream emits.
     */
    private var isDefaultEditorMode = true

    /**
     * Missing arguments fall back to empty strings or an empty list; an empty orderUuid is what
     * makes init take the create-new-order path.
     */
    private val productHandle: String = savedStateHandle.get<String>(PRODUCT_HANDLE_KEY) ?: ""
    private val orderUuid: String = savedStateHandle.get<String>(ORDER_UUID_KEY) ?: ""
    private val addressUuids: List<String> =
        savedStateHandle.get<List<String>>(ADDRESS_UUIDS_KEY) ?: emptyList()
    private val theme: ThemeItemUi? = savedStateHandle.get<ThemeItemUi>(THEME_KEY)
    private val gift: GiftUi? = savedStateHandle.get<GiftUi>(SELECTED_GIFT_KEY)
    private val bundleUuid: String = savedStateHandle.get<String>(CREDIT_BUNDLE_UUID) ?: ""
    private val gcPackOptionUuid: String =
        savedStateHandle.get<String>(GC_PACK_SELECTED_OPTION) ?: ""
    /**
     * These three use literal keys instead of companion constants; sourceEventIds and contentTags
     * stay null when absent and are passed on as null.
     */
    private val sourceEventIds: List<String>? =
        savedStateHandle.get<List<String>>("source_event_id")
    private val isFromUserProfile: Boolean =
        savedStateHandle.get<Boolean>("isFromUserProfile") ?: false
    private val isFromReminderBanner = savedStateHandle.get<Boolean>("isFromReminderBanner") ?: false
    private val contentTags = savedStateHandle.get<List<String>>("content_tags_handle")

    /**
     * Repository data is reset before the subscriptions and the order work start, so they begin
     * from cleared payment and apply-to-all data.
     */
    init {
        paymentRepositoryRefactored.resetPaymentData()
        productRepositoryRefactored.resetApplyToAllDialogData()
        subscribeToCurrentProduct()
        subscribeToDoneVisibility()

        // For example, an absent order uuid gives "" and calls createNewOrder, while any non-empty
        // uuid calls loadExistingOrder.
        if (orderUuid.isEmpty()) {
            createNewOrder()
        } else {
            loadExistingOrder()
        }
    }

    private fun createNewOrder() {
        vmLaunch {
            val result =
                createOrderCoroutineUseCase.getAction(
                    CreateOrderCoroutineUseCase.Param(
                        productHandle,
                        theme,
                        gift,
                        contentTags,
                        gcPackOptionUuid,
                        bundleUuid,
                        addressUuids,
                        sourceEventIds,
                        isFromUserProfile,
                        isFromReminderBanner,
                    ),
                )
            // On success two events go out in this order: OnOrderCreated with isExisting false,
            // then OnNextClicked, which advances the flow. A false result closes the screen.
            if (result) {
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.OnOrderCreated(isExisting = false))
                sendCoordinatorEvent(GlobalCoordinatorEvent.OnNextClicked)
            } else {
                updateViewEvent(ProductFlowViewEvent.CloseActivity)
            }
        }
    }

    /**
     * The boolean result is delayed by one second, produced on the io scheduler and handled on the
     * main thread. Unlike a new order, a loaded order sends only OnOrderCreated with isExisting
     * true and no OnNextClicked. Errors close the screen just as a false result does.
     */
    private fun loadExistingOrder() {
        addDisposable(
            loadExistingOrderUseCase
                .getAction(LoadExistingOrderUseCase.Params(orderUuid))
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ orderLoaded ->
                    if (orderLoaded) {
                        sendCoordinatorEvent(ProductFlowCoordinatorEvent.OnOrderCreated(isExisting = true))
                    } else {
                        updateViewEvent(ProductFlowViewEvent.CloseActivity)
                    }
                }, RxV2ErrorHandler { updateViewEvent(ProductFlowViewEvent.CloseActivity) }),
        )
    }

    private fun onDoneClicked() {
        // Takes the first emission of the stream and blocks until it arrives, then writes the
        // negation. For example, true becomes false, and the subscription turns that into
        // isDefaultEditorMode = true.
        val current = productRepositoryRefactored.doneVisibilityStream.take(1).blockingFirst()
        productRepositoryRefactored.setDoneVisibility(!current)
    }

    private fun onInfoClicked() {
        // Passes an empty title, and an empty URL when infoUrl is null.
        currentProduct?.let {
            sendCoordinatorEvent(GlobalCoordinatorEvent.StartWebViewScreen("", it.infoUrl ?: ""))
        }
    }

    private fun removePaidFeatures(doNext: (() -> Unit)?) {
        // doNext runs only after the removal succeeds; on error RxV2ErrorHandler handles it and
        // doNext is skipped.
        removeMembershipFeaturesUseCase.getAction().uiSubscribe(
            {
                Timber.d("Removed premium features successfully")
                doNext?.invoke()
            },
            RxV2ErrorHandler(),
        )
    }

    private fun subscribeToCurrentProduct() {
        // A failure in the lookup goes to CoroutineUtils.exceptionHandler. A null product emits no
        // state.
        viewModelScope.launch(CoroutineUtils.exceptionHandler) {
            currentProduct = productRepositoryRefactored.getProductByHandleSuspend(productHandle)
            currentProduct?.let {
                // The title falls back to an empty string when displayInfo or flowTitle is
                // missing.
                val flowTitle = it.displayInfo?.flowTitle?.translate() ?: ""
                updateViewState(ProductFlowViewState.ProductFlowUiState(flowTitle))
            }
        }
    }

    private fun subscribeToDoneVisibility() {
        addDisposable(
            productRepositoryRefactored
                .doneVisibilityStream
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        isDefaultEditorMode = !it
                        updateViewState(ProductFlowViewState.SetDoneVisibility(it))
                    },
                    RxV2ErrorHandler(),
                ),
        )
    }

    /**
     * Returns the mirrored flag, which is false while the done-visibility value is true.
     */
    fun handleBackClick(): Boolean = isDefaultEditorMode

    fun onDestroy() {
        vmLaunch {
            // Clears the selected checkout address uuid by emitting an empty string into the
            // shared repository flow.
            addressRepositoryRefactored.mSelectedProductFlowCheckoutAddressUuid.emit("")
        }
    }

    override fun postAction(action: ProductFlowViewAction) {
        when (action) {
            is ProductFlowViewAction.BackClicked ->
                sendCoordinatorEvent(GlobalCoordinatorEvent.OnBackClicked)

            is ProductFlowViewAction.OnDoneClicked -> onDoneClicked()
            is ProductFlowViewAction.OnInfoClicked -> onInfoClicked()
            is ProductFlowViewAction.OnMembershipPaywallDismissed -> {
                // When the paid features are removed, no navigation follows; when they are kept,
                // the flow moves on to the next step.
                if (action.removePaidFeatures) {
                    removePaidFeatures(null)
                } else {
                    sendCoordinatorEvent(GlobalCoordinatorEvent.OnNextClicked)
                }
            }

            is ProductFlowViewAction.OnTrialPaywallDismissed -> {
                vmLaunch {
                    // The envelope-cost use case finishes first, and only then does navigation
                    // switch to the Main dispatcher to send OnNextClicked.
                    addUnlimitedEnvelopeCostUseCase.getAction()
                    withContext(Dispatchers.Main) {
                        sendCoordinatorEvent(GlobalCoordinatorEvent.OnNextClicked)
                    }
                }
            }

            is ProductFlowViewAction.OnRemovePremiumFeatures -> {
                removePaidFeatures {
                    // Runs only after a successful removal; it navigates back only when the action
                    // asks for the flow to continue, otherwise it sends nothing.
                    if (action.shouldContinueFlow) sendCoordinatorEvent(GlobalCoordinatorEvent.OnBackClicked)
                }
            }

            is ProductFlowViewAction.OnAddressFormDismissed ->
                sendCoordinatorEvent(GlobalCoordinatorEvent.OnNextClicked)
        }
    }

    /**
     * The argument keys read from SavedStateHandle; each one must match the key used when the
     * screen's arguments are put in place.
     */
    companion object {
        private const val PRODUCT_HANDLE_KEY = "product_handle"
        private const val THEME_KEY = "theme"
        private const val SELECTED_GIFT_KEY = "selected_gift"
        private const val ORDER_UUID_KEY = "order_uuid"
        private const val ADDRESS_UUIDS_KEY = "addresses_uuids"
        private const val CREDIT_BUNDLE_UUID = "credit_bundle_uuid"
        private const val GC_PACK_SELECTED_OPTION = "gc_pack_selected_option"
    }
}
