/*
 * Backs the shipment details screen: on creation it reads the shipment id and product type from
 * saved state, loads the shipment through the use case and copies the result into UI state. Screen
 * actions come in through getAction and go on to handleShipmentActionTap. Each branch either
 * records an analytics event and emits a one-shot side effect, or puts a dialog or bottom sheet
 * into state. Dialog callbacks clear that state and may call handleShipmentActionTap again.
 * Cancelling and copying read orderServerUuid from state, so they only work once details have
 * loaded.
 */
package com.jalmevel.android.ui.history.compose.details

import androidx.lifecycle.SavedStateHandle
import com.jalmevel.android.core.base.viewmodel.ComposeBaseViewModel
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.core.views.ModalDialogData
import com.jalmevel.android.core.views.ModalDialogItem
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.history.HistoryAnalyticsInteractor
import com.jalmevel.android.ui.history.compose.details.views.ShipmentAction
import com.jalmevel.android.use_cases.history.CancelOrderUseCase
import com.jalmevel.android.use_cases.history.GetShipmentDetailsUseCase
import com.jalmevel.android.use_cases.history.ShipmentStatus
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

@HiltViewModel
class ShipmentDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getShipmentDetailsUseCase: GetShipmentDetailsUseCase,
    private val copyOrderUseCase: CopyOrderUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val analyticsInteractor: HistoryAnalyticsInteractor
) : ComposeBaseViewModel<ShipmentDetailsUiState, ShipmentDetailsUiAction, ShipmentDetailsSideEffect>() {

    /**
     * checkNotNull throws IllegalStateException when the "shipment_uuid" argument is absent, so
     * the ViewModel cannot be built without it.
     */
    private val shipmentUuid: String = checkNotNull(savedStateHandle.get<String>("shipment_uuid"))
    /**
     * Falls back to "PC" when absent. The same value is sent to the details use case, the address
     * form, and both productHandle and groupHandle when starting the product flow.
     */
    val productType: String = savedStateHandle.get<String>("product_type") ?: "PC"

    /**
     * These three are set only by the initial load's callback. Until it returns, analytics calls
     * are skipped and the preview side effect carries an empty order.
     */
    private var cardSerialUuid: Long? = null
    private var cardUuid: String? = null
    private var orderUuid: String = ""

    init {
        // The Triple is (orderServerUuid, cardSerialId, cardUuid), matching the order built in
        // getShipmentDetails. Only this first load passes a callback, so later refreshes never
        // update these fields.
        getShipmentDetails(shipmentUuid) { (uuid, cardId, uuid2) ->
            cardUuid = uuid2
            cardSerialUuid = cardId
            cardSerialUuid?.let {
                // The screen-viewed event fires only when the load returned a card serial id.
                analyticsInteractor.orderStatusScreenViewed(cardId = it)
            }
            // A missing order server uuid is stored as "" so the field stays non-null.
            orderUuid = uuid ?: ""
        }
    }


    override fun getAction(
        action: ShipmentDetailsUiAction,
        previousState: ShipmentDetailsUiState
    ) {
        // Only tap, reload and preview actions are handled; any other action is ignored.
        when (action) {
            is ShipmentDetailsUiAction.ShipmentActionTap -> handleShipmentActionTap(action.shipmentAction)
            ShipmentDetailsUiAction.ReloadData -> refreshShipmentDetails()
            ShipmentDetailsUiAction.PreviewImageTapped -> {
                cardSerialUuid?.let {
                    analyticsInteractor.orderStatusPreviewTapped(cardId = it)
                }
                // The side effect is posted from the main dispatcher, as are most other emitted
                // side effects here.
                vmLaunch(Dispatchers.Main) {
                    updateSideEffect(
                        ShipmentDetailsSideEffect.ShowCardPreviewDialog(
                            order = orderUuid,
                            addressUuid = uiState.value.addressData?.uuid,
                            cardUuid = cardUuid
                        )
                    )
                }
            }

            else -> {}
        }
    }

    override fun getInitialState(): ShipmentDetailsUiState {
        return ShipmentDetailsUiState.initial()
    }

    /**
     * Maps each ShipmentAction to a dialog, a navigation side effect or a cancel request. It is
     * also the re-entry point for choices made inside dialogs.
     */
    private fun handleShipmentActionTap(shipmentAction: ShipmentAction) {
        when (shipmentAction) {
            ShipmentAction.InfoTapped -> showStatusInfoDialog()
            ShipmentAction.CopyOrder -> {
                cardSerialUuid?.let {
                    analyticsInteractor.orderStatusCopyCard(cardId = it)
                }
                // The callback runs only when copyOrder finds a server uuid and a matching local
                // order. Otherwise nothing is emitted and the tap has no visible effect.
                copyOrder { newOrderUuid ->
                    vmLaunch(Dispatchers.Main) {
                        updateSideEffect(
                            ShipmentDetailsSideEffect.StartProductFlow(
                                productHandle = productType,
                                groupHandle = productType,
                                newOrderUuid
                            )
                        )
                    }
                }
            }

            ShipmentAction.AddEventReminder -> {
                cardSerialUuid?.let {
                    analyticsInteractor.orderStatusAddEventReminder(cardId = it)
                }

                // The events list is null when the address, its entity or its recipient events are
                // missing. This side effect is sent straight from the calling thread.
                val events = uiState.value.addressData
                    ?.entity
                    ?.recipientEvents
                    ?.map {
                        Events.Event.fromRecipientEventDatabaseEntity(it)
                    }
                updateSideEffect(
                    ShipmentDetailsSideEffect.StartEventReminderDialog(
                        address = uiState.value.addressData?.entity,
                        events = events
                    )
                )
            }

            // This only asks for confirmation. The actual cancellation happens under CancelCard,
            // which the dialog's negative button dispatches.
            ShipmentAction.CancelCardQuestion -> {
                cardSerialUuid?.let {
                    analyticsInteractor.orderStatusCancelCard(cardId = it)
                }
                showCancelCardQuestionDialog()
            }
            // Cancels without asking, so it should only be reached from the confirmation dialog.
            ShipmentAction.CancelCard -> {
                cancelCard()
            }

            ShipmentAction.ContactCS ->
                updateSideEffect(ShipmentDetailsSideEffect.ShowContactCsBottomSheet(cardSerialId = cardSerialUuid))

            is ShipmentAction.EditOrder -> {
                cardSerialUuid?.let {
                    analyticsInteractor.orderStatusEditOrder(cardId = it)
                }
                showEditOrderDialog()
            }

            // Missing ids are turned into empty strings before being handed to the address form.
            ShipmentAction.EditOrderOption.EditAddress -> {
                val addressServerUuid = uiState.value.addressData?.uuid ?: ""
                val orderServerUuid = uiState.value.orderServerUuid ?: ""
                val shipmentServerUuid = uiState.value.shipmentServerUuid ?: ""
                val addressOptions = AddressFormViewModel.AddressFormOptions(
                    AddressFormViewModel.FormType.FULL,
                    addressServerUuid,
                    shipmentServerUuid,
                    orderServerUuid,
                    false,
                    productType = productType,
                    isFromOrderHistory = true
                )
                vmLaunch(Dispatchers.Main) {
                    updateSideEffect(
                        ShipmentDetailsSideEffect.EditAddress(
                            addressOptions = addressOptions
                        )
                    )
                }
            }

            ShipmentAction.EditOrderOption.EditMessage ->
                vmLaunch(Dispatchers.Main) {
                    // The edit-message side effect is always sent with an empty string.
                    updateSideEffect(ShipmentDetailsSideEffect.EditMessage(""))
                }

            else -> {}
        }
    }

    /**
     * Reloads state without a callback, so the cached card and order ids keep their first-loaded
     * values.
     */
    private fun refreshShipmentDetails() {
        getShipmentDetails(shipmentUuid)
    }

    private fun cancelCard() {
        // The state's shipmentUuid is split on commas. For example, "a,b" gives ["a","b"], and
        // null gives an empty list.
        val orderUuids = uiState.value.shipmentUuid?.split(",")?.toMutableList() ?: mutableListOf()
        vmLaunch {
            val params = CancelOrderUseCase.Params(
                type = CancelOrderUseCase.Params.OrderCancelType.CancelOrder,
                orderId = uiState.value.orderServerUuid!!,
                shipmentsUuids = orderUuids,
                consumable = uiState.value.consumableType
            )

            // Suspends until the Rx result arrives; true means the cancellation succeeded.
            val cancellationResult = cancelOrderUseCase.getAction(params).await()

            // Only a success triggers a reload. The reload runs in its own coroutine, so the
            // result dialog below is not held up by it.
            if (cancellationResult) {
                refreshShipmentDetails()
            }

            val message = if (cancellationResult) {
                "We've cancelled your card and refunded you."
            } else {
                "There was an error cancelling your card.\nPlease try again."
            }

            // The result dialog shows in both cases, and its button clears dialogData to hide it.
            updateViewState(
                uiState.value.copy(
                    dialogData = DialogData(
                        description = message,
                        positiveCta = "Okay",
                        callback = {
                            updateViewState(uiState.value.copy(dialogData = null))
                        }
                    )
                )
            )
        }
    }

    /**
     * Fetches details through the use case and pushes them into state on the main dispatcher.
     * onLoaded is invoked only after that update has been applied.
     */
    private fun getShipmentDetails(
        shipmentUuid: String,
        onLoaded: ((Triple<String?, Long?, String?>) -> Unit)? = null
    ) {
        vmLaunch {
            val stateUseCase = getShipmentDetailsUseCase.getAction(
                GetShipmentDetailsUseCase.Params(
                    productType = productType,
                    shipmentUuid = shipmentUuid
                )
            )

            withContext(Dispatchers.Main) {
                updateViewState(
                    uiState.value.copy(
                        isLoading = stateUseCase.isLoading,
                        headerData = stateUseCase.headerData,
                        timelineData = stateUseCase.timelineData,
                        addressData = stateUseCase.addressData,
                        shipmentStatus = stateUseCase.shipmentStatus,
                        orderServerUuid = stateUseCase.orderServerUuid,
                        shipmentUuid = stateUseCase.shipmentUuid,
                        shipmentServerUuid = stateUseCase.shipmentServerUuid,
                        consumableType = stateUseCase.consumableType,
                        createdAt = stateUseCase.createdAt,
                        minutesLeftToEdit = stateUseCase.minutesLeftToEdit
                    )
                )
            }

            // The element order here must match the destructuring in init.
            onLoaded?.invoke(Triple(stateUseCase.orderServerUuid, stateUseCase.cardSerialId, stateUseCase.cardUuid))
        }
    }

    //region dialogs
    private fun showTimeLeftInfoDialog() {
        // createdAt is compared with currentTimeMillis divided by 1000, so it is treated as epoch
        // seconds.
        val createdAt = uiState.value.createdAt
        val minutesLeft = if (createdAt == null) {
            0
        } else {
            // orders can be edited or cancelled for 30 minutes after creation
            val cutoffInSeconds = 1800L
            val secondsElapsedSinceCreation = System.currentTimeMillis() / 1000 - createdAt
            // Integer division truncates. For example, 600 s elapsed gives (1800-600)/60 = 20
            // minutes, but 1790 s elapsed gives 10/60 = 0, so the last partial minute counts as
            // none.
            val minutesRemaining = (cutoffInSeconds - secondsElapsedSinceCreation) / 60
            if (minutesRemaining > 0) {
                minutesRemaining.toInt()
            } else {
                0
            }
        }

        // No dialog appears when createdAt is missing or the editing window has passed.
        if (minutesLeft <= 0) return

        // The plural suffix is dropped only for exactly one minute: 1 gives "minute", while 2
        // gives "minutes".
        updateViewState(
            uiState.value.copy(
                dialogData = DialogData(
                    description = "You have $minutesLeft minute${if (minutesLeft != 1) "s" else ""} to edit or cancel this order",
                    positiveCta = "Okay",
                    callback = {
                        updateViewState(
                            uiState.value.copy(
                                dialogData = null
                            )
                        )
                    }
                )
            )
        )
    }

    private fun showStatusInfoDialog() {
        // Scheduled shipments get a fixed message. Every other status gets the time-left dialog,
        // which shows nothing once the window has closed.
        when (uiState.value.shipmentStatus) {
            ShipmentStatus.Scheduled -> showScheduledInfoDialog()
            else -> showTimeLeftInfoDialog()
        }
    }

    private fun showScheduledInfoDialog() {
        updateViewState(
            uiState.value.copy(
                dialogData = DialogData(
                    description = "Your order will start processing as scheduled",
                    positiveCta = "Okay",
                    callback = {
                        updateViewState(
                            uiState.value.copy(
                                dialogData = null
                            )
                        )
                    }

                )
            )
        )
    }

    /**
     * Each item id maps back to an EditOrderOption through fromId and is dispatched again. The
     * sheet is cleared whether an item was picked or the sheet was dismissed with a null item.
     */
    private fun showEditOrderDialog() {
        updateViewState(
            uiState.value.copy(
                bottomSheetModalDialogData = ModalDialogData(
                    items = listOf(
                        ModalDialogItem(
                            id = ShipmentAction.EditOrderOption.EditMessage.id,
                            title = "Edit Message"
                        ),
                        ModalDialogItem(
                            id = ShipmentAction.EditOrderOption.EditAddress.id,
                            title = "Edit Address"
                        )
                    ),
                    callback = {
                        it?.let { dialogItem ->
                            handleShipmentActionTap(ShipmentAction.EditOrderOption.fromId(dialogItem.id))
                        }
                        updateViewState(uiState.value.copy(bottomSheetModalDialogData = null))
                    }
                )
            )
        )
    }

    /**
     * "Keep" does nothing and "Cancel order" dispatches CancelCard. The dialog is cleared after
     * any tap.
     */
    private fun showCancelCardQuestionDialog() {
        updateViewState(
            uiState.value.copy(
                dialogData = DialogData(
                    title = "Are you sure?",
                    description = "This card will not be sent, and you will be refunded in full.",
                    positiveCta = "Keep",
                    negativeCta = "Cancel order",
                    callback = { dialogTap ->
                        when (dialogTap) {
                            DialogTap.Positive -> { /* Do nothing */
                            }

                            DialogTap.Negative ->
                                handleShipmentActionTap(ShipmentAction.CancelCard)

                            else -> {}
                        }
                        updateViewState(uiState.value.copy(dialogData = null))
                    }
                )
            )
        )
    }

    //endregion

    private fun copyOrder(callback: (String) -> Unit) {
        // The whole copy is skipped when nullIfEmpty yields null for the order server uuid.
        uiState.value.orderServerUuid.nullIfEmpty()?.let { serverUuid ->
            vmLaunch {
                // Stops without calling the callback when no local order matches the server uuid.
                val order = orderRepositoryRefactored.getOrderByServerUuid(serverUuid) ?: return@vmLaunch
                // The copy is keyed by the local order uuid, not the server one. The awaited
                // result is the new order's uuid.
                val action = copyOrderUseCase.getAction(CopyOrderUseCase.Params(orderUuid = order.uuid))
                val result = action.await()
                // The callback runs in vmLaunch's coroutine, which is why the caller switches to
                // Main before emitting.
                callback(result)
            }
        }
    }
}
