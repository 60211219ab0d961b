/*
 * Backs the greeting card inside-message editor. It watches the current order stream, picks one
 * card, and builds a full back-side state: message layout and font, inside colour, sorted
 * addresses and any handwriting image. That state is cached in initViewState and pushed to the
 * view. View actions enter through postAction and either patch that cached state, write through
 * repositories and use cases, or send coordinator events for dialogs, editor mode and the
 * handwriting scanner. Card choice loops through the address repository flow. Call init before any
 * action that reads previousOrder or casts initViewState, because both are set only after an order
 * has been received.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.repositories.AddressRepositoryRefactored
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.mapper.productflow.AddressDbToAddedAddressUiMapper
import com.jalmevel.android.repositories.mapper.productflow.GcTextDbToUiDataMapper
import com.jalmevel.android.repositories.mapper.productflow.MessageFieldDbToUiDataMapper
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewstate.GreetingCardAddMessageViewAction
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewstate.GreetingCardAddMessageViewEvent
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewstate.GreetingCardAddMessageViewState
import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewstate.GreetingCardAddMessageViewState.GreetingCardBackUiState as GCBackUiState
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.CardMessageViewingMode
import com.jalmevel.android.ui.productflow.main.viewmodel.EditorMode
import com.jalmevel.android.ui.productflow.navigation.ProductFlowCoordinatorEvent
import com.jalmevel.android.ui.productflow.premiumfeature.view.PremiumFeatureDialog
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.ProductFlowStringFormatter
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderMessageFontUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGreetingCardMessageUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateOrderMessageLayoutUseCase
import com.jalmevel.android.utils.AddressFormatter
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.utils.kotlin.postDelayed
import com.jalmevel.android.utils.kotlin.vmLaunch
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.views.message.MessageLayoutViewParams
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@HiltViewModel
class GreetingCardAddMessageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val orderRepositoryRefactored: OrderRepositoryRefactored,
    private val productRepositoryRefactored: ProductRepositoryRefactored,
    private val addressRepositoryRefactored: AddressRepositoryRefactored,
    private val greetingCardRepositoryRefactored: GreetingCardRepositoryRefactored,
    private val updateGreetingCardMessageUseCase: UpdateGreetingCardMessageUseCase,
    private val updateOrderMessageFontUseCase: UpdateOrderMessageFontUseCase,
    private val updateOrderMessageLayoutUseCase: UpdateOrderMessageLayoutUseCase,
    private val refreshGiftsContentCacheUseCase: RefreshGiftsContentCacheUseCase,
    private val formatter: ProductFlowStringFormatter,
    private val analyticsInteractor: ProductFlowAnalyticsInteractor
) : BaseViewModel<GreetingCardAddMessageViewState, GreetingCardAddMessageViewEvent,
        GreetingCardAddMessageViewAction>() {

    /**
     * Holds the last full GCBackUiState built by onCurrentOrder. The handwriting handlers cast it
     * to GCBackUiState and copy it, so an order emission must have set it first.
     */
    override var initViewState: GreetingCardAddMessageViewState? = null

    /**
     * Card whose messages are shown. It is null until the first order arrives, and getSelectedCard
     * uses its uuid to keep the same card across later order emissions.
     */
    private var currentCard: GreetingCardEntity? = null
    /**
     * Set by onCurrentOrder, or lazily by getCurrentOrderObj when it is read before any emission.
     */
    private lateinit var currentOrder: OrderEntity
    /**
     * Order from the emission before the latest one, read by the crop check and the revert
     * actions. On the first emission it is the same object as currentOrder.
     */
    private lateinit var previousOrder: OrderEntity
    /**
     * Last known message fields, replaced on every order emission and after every successful save.
     * A handwriting scan uses it to blank any typed text.
     */
    private var currentMessage: List<MessageLayoutViewParams.MessageFieldTextUiData> =
        ArrayList()
    /**
     * Starts from the "is_review" argument through enumOf, then is switched by onCurrentOrder and
     * the handwriting handlers.
     */
    private var messageViewingMode: CardMessageViewingMode =
        CardMessageViewingMode.enumOf(savedStateHandle.get<String>("is_review"))
    /**
     * Read only while no card has been chosen yet, to pick the card the screen was opened for.
     */
    private val initialCardId = savedStateHandle.get<String>("initial_card_id")?.toString() ?: ""

    /**
     * Returns true only when both lists have the same size and each position matches on index,
     * level and text; other fields are ignored. For example, "Hi" against "Hi " at the same index
     * and level gives false. The loop keeps running after a mismatch, but the result does not
     * change.
     */
    private fun compareMessages(
        old: List<MessageLayoutViewParams.MessageFieldTextUiData>,
        new: List<MessageLayoutViewParams.MessageFieldTextUiData>
    ): Boolean {
        if (old.size != new.size) {
            return false
        }
        var same = true
        for (i in old.indices) {
            if (old[i].index != new[i].index || old[i].level != new[i].level || old[i].text != new[i].text) {
                same = false
            }
        }
        return same
    }

    /**
     * Does not touch the UI itself: the uuid goes into the shared flow, whose collector in
     * subscribeToSelectedAddressInCurrentOrder calls handleCardSelected.
     */
    private fun emitCardSelection(addressUuid: String) {
        viewModelScope.launch {
            addressRepositoryRefactored.mSelectedProductFlowCheckoutAddressUuid.emit(addressUuid)
        }
    }

    /**
     * Before any card is chosen it looks for initialCardId, and afterwards it keeps the current
     * card by uuid. Both paths fall back to the first card, and the result is null when the order
     * has no cards.
     */
    private fun getSelectedCard(order: OrderEntity): GreetingCardEntity? {
        if (currentCard == null) {
            return order.greetingCards?.find { it.uuid == initialCardId }
                ?: order.greetingCards?.firstOrNull()
        } else {
            return order.greetingCards?.find { it.uuid == currentCard?.uuid }
                ?: order.greetingCards?.firstOrNull()
        }
    }

    /**
     * If no order emission has arrived yet, this blocks the calling thread until the repository
     * returns the order on the IO dispatcher, and it throws if that order is null. Later calls
     * return the field that onCurrentOrder keeps updated.
     */
    fun getCurrentOrderObj(): OrderEntity {
        if (!::currentOrder.isInitialized) {
            currentOrder = runBlocking {
                withContext(Dispatchers.IO) { orderRepositoryRefactored.getCurrentOrderSuspend()!! }
            }
        }
        return currentOrder
    }

    /**
     * Starts the done-visibility, order and selected-address subscriptions; nothing reactive
     * happens before this call.
     */
    fun init() {
        subscribeToDoneVisibility()
        subscribeToCurrentOrder()
        subscribeToSelectedAddressInCurrentOrder()
    }

    /**
     * Matches the card by its address uuid, not by card uuid, and ignores an address with no card.
     * Only the message text is refreshed, not the full state.
     */
    internal fun handleCardSelected(addressUuid: String) {
        val order = getCurrentOrderObj()
        val selected = order.greetingCards?.find { it.addressUuid == addressUuid } ?: return
        currentCard = selected
        updateUiForCard(selected)
    }

    /**
     * Compares only the first card of the current and previous orders. A font change wins: when
     * both font and layout changed, only the font event is sent. When neither changed, no event is
     * sent.
     */
    private fun handleMessageCropRequired() {
        val font = getCurrentOrderObj().greetingCards?.firstOrNull()?.handwritingStyle
        val previousFont = previousOrder.greetingCards?.firstOrNull()?.handwritingStyle
        val isSameFont = font == previousFont
        val messageLayout = getCurrentOrderObj().greetingCards?.firstOrNull()?.messageTemplateUuid
        val previousMessageLayout = previousOrder.greetingCards?.firstOrNull()?.messageTemplateUuid
        val isSameMessageLayout = messageLayout == previousMessageLayout
        if (!isSameFont) {
            updateViewEvent(GreetingCardAddMessageViewEvent.ShowFontChangeMessageCropRequired)
        } else if (!isSameMessageLayout) {
            updateViewEvent(GreetingCardAddMessageViewEvent.ShowMessageLayoutChangeMessageCropRequired)
        }
    }

    /**
     * The baseline is the saved messages of currentCard, so an unchanged edit writes nothing. With
     * more than one order address, and the dialog not hidden, the user is asked through
     * ShowApplyTextDialog and the answer returns as OnApplyText. Otherwise the text is saved at
     * once with true, which also refreshes the gifts cache.
     */
    private fun handleMessageEditFinished(
        action: GreetingCardAddMessageViewAction.OnMessageEditFinished
    ) {
        val initialMessage = GcTextDbToUiDataMapper.mapList(currentCard?.messages ?: ArrayList())
            .toMutableList()
        if (compareMessages(initialMessage, action.messages)) {
            return
        }
        val addressCount = getCurrentOrderObj().orderAddressUuids.size
        if (addressCount > 1 && !productRepositoryRefactored.getHideApplyTextDialog()) {
            updateViewEvent(GreetingCardAddMessageViewEvent.ShowApplyTextDialog)
        } else {
            updateCardMessage(action.messages, true)
        }
    }

    /**
     * Passes only the path component of the uri, or an empty string when it has none, and returns
     * the repository's result.
     */
    suspend fun saveRenderedMessageForCard(cardUuid: String, uri: Uri): Boolean =
        withContext(Dispatchers.IO) {
            greetingCardRepositoryRefactored.saveRenderedMessageForCardSuspend(
                uri.path ?: "",
                cardUuid
            )
        }

    /**
     * Compares sizes, then containment, so order does not matter: [a, b] and [b, a] are equal.
     */
    private fun listsEqual(list1: List<*>, list2: List<*>): Boolean {
        if (list1.size != list2.size) {
            return false
        }
        return list1.containsAll(list2)
    }

    /**
     * Asks for confirmation through a coordinator dialog. The removal and the callback run only
     * from that dialog's confirm callback.
     */
    private fun removeHandwriting(onHandwritingRemoved: (() -> Unit)? = null) {
        sendCoordinatorEvent(
            ProductFlowCoordinatorEvent.ShowRemoveHandwritingDialog {
                removeHandwritingNow(onHandwritingRemoved)
            }
        )
    }

    /**
     * Saving an empty path for the whole order clears its rendered message. Only when that
     * succeeds does the mode return to text editing, the image drop out of the state and the
     * callback run; on failure nothing changes.
     */
    private fun removeHandwritingNow(onHandwritingRemoved: (() -> Unit)? = null) {
        vmLaunch {
            val result = greetingCardRepositoryRefactored
                .saveRenderedMessageForOrderSuspend("", currentOrder.uuid)
            if (result) {
                messageViewingMode = CardMessageViewingMode.TextEditMode
                val state = initViewState as GCBackUiState
                initViewState = state.copy(
                    messageViewingMode = messageViewingMode,
                    renderedHandwritingMessage = null,
                    hasHandwritingMessage = false
                )
                updateViewState(initViewState!!)
                onHandwritingRemoved?.invoke()
            }
        }
    }

    /**
     * The first time, the target is the explainer, which then starts the scanner; after that it is
     * the scanner directly. When typed text exists in text mode, the user must confirm discarding
     * it first, and the dialog wording depends on whether the order has more than one address.
     * Taps other than positive do nothing. The explainer is marked seen in both branches right
     * after sending, whatever the dialog result.
     */
    private fun startHandwritingFlow() {
        val targetEvent =
            if (!productRepositoryRefactored.getHandwritingExplainerSeen()) {
                ProductFlowCoordinatorEvent.StartHandwritingScannerExplainer {
                    sendCoordinatorEvent(ProductFlowCoordinatorEvent.StartHandwritingScanner)
                }
            } else {
                ProductFlowCoordinatorEvent.StartHandwritingScanner
            }
        if (messageViewingMode.isTextEditMode && currentCard?.messages?.any { it.text.length > 0 } == true) {
            sendCoordinatorEvent(
                ProductFlowCoordinatorEvent.ShowDialog(
                    formatter.getRemoveTypedMessageDialogData(getCurrentOrderObj().orderAddress.size > 1)
                ) { result ->
                    if (result == DialogTap.Positive) {
                        sendCoordinatorEvent(targetEvent)
                    }
                }
            )
            productRepositoryRefactored.setHandwritingExplainerSeen(true)
        } else {
            sendCoordinatorEvent(targetEvent)
            productRepositoryRefactored.setHandwritingExplainerSeen(true)
        }
    }

    /**
     * The order is read on the IO scheduler and handled on the main thread. Errors are only
     * logged, and under Rx rules the stream ends after an error.
     */
    private fun subscribeToCurrentOrder() {
        addDisposable(
            orderRepositoryRefactored.getCurrentOrderStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { currentOrder -> onCurrentOrder(currentOrder) },
                    RxV2ErrorHandler { error ->
                        Timber.d("1 - Error in inside card: ${error.localizedMessage}")
                    }
                )
        )
    }

    /**
     * updateAddressesView is true on the first emission. After that it is true only when the
     * quantity of the first card with a positive quantity changes, or the set of address uuids
     * changes; for example, a quantity going from 2 to 3 gives true.
     */
    private fun onCurrentOrder(currentOrder: OrderEntity) {
        val update = if (this::currentOrder.isInitialized) {
            val oldTotal = this.currentOrder.greetingCards?.firstOrNull { it.quantity > 0 }?.quantity ?: 0
            val newTotal = currentOrder.greetingCards?.firstOrNull { it.quantity > 0 }?.quantity ?: 0
            oldTotal != newTotal ||
                    !listsEqual(this.currentOrder.orderAddressUuids, currentOrder.orderAddressUuids)
        } else {
            true
        }

        // The card is picked from the new order before the fields are swapped. previousOrder must
        // be captured before this.currentOrder is overwritten, or it would equal the new order.
        currentCard = getSelectedCard(currentOrder)
        previousOrder = if (this::currentOrder.isInitialized) this.currentOrder else currentOrder
        this.currentOrder = currentOrder

        val message = GcTextDbToUiDataMapper.mapList(currentCard?.messages ?: listOf())
            .toMutableList()
        currentMessage = message
        // The font id and name come from the base product's handwriting style, and fall back to
        // empty strings when it is missing.
        val font = currentOrder.getOrderBaseProduct()?.handwritingStyleEntity?.id ?: ""
        val fontname = currentOrder.getOrderBaseProduct()?.handwritingStyleEntity?.fontName ?: ""
        val messageTemplate = MessageFieldDbToUiDataMapper.mapList(
            currentCard?.messageTemplate?.payload?.fields ?: listOf()
        ).toMutableList()
        val messageLayout = MessageLayoutViewParams(
            font, fontname, messageTemplate, message, R.drawable.gc_text_selector
        )
        var imagePath = currentCard?.insideImagePayload?.fullImagePath
        if (imagePath != null && imagePath.isNotEmpty() && !imagePath.contains("file://")) {
            imagePath = "file://$imagePath"
        }
        var renderedMessageUrl = currentCard?.insideImagePayload?.fullImageUrl
        // Only a local path containing "handwriting_scans" counts as handwriting. Text mode with
        // such a scan switches to handwriting mode, handwriting mode without one switches back to
        // text, and other modes are left unchanged.
        var useLocalImage = imagePath != null && imagePath.contains("handwriting_scans")
        when (messageViewingMode) {
            CardMessageViewingMode.TextEditMode -> {
                if (useLocalImage) {
                    messageViewingMode = CardMessageViewingMode.HandwritingEditMode
                }
            }
            CardMessageViewingMode.HandwritingEditMode -> {
                if (!useLocalImage) {
                    messageViewingMode = CardMessageViewingMode.TextEditMode
                }
            }
            else -> {
            }
        }
        // Addresses are sorted with the formatter's comparator and mapped with the quantity of the
        // first card that has a positive quantity, or 0 when none does.
        val addressUiData = AddressFormatter().getAddressEntityComparator().let {
            currentOrder.orderAddress
                .sortedWith(it)
                .let {
                    AddressDbToAddedAddressUiMapper(
                        currentOrder.greetingCards?.firstOrNull { it.quantity > 0 }?.quantity ?: 0
                    ).mapList(it)
                }
        }
        // The colour comes from the first card's inside colour hex, and an empty string is passed
        // when it is absent.
        val insideColor =
            TNColorUtils.parseColor(currentOrder.greetingCards?.firstOrNull()?.insideColour?.payload?.hex
                ?: "")
        val isLandscape = currentCard?.isLandscape ?: false
        // Prefers a non-empty local path and otherwise uses the remote URL. With neither,
        // renderedHandwritingMessage is null.
        val imageUri = imagePath.nullIfEmpty() ?: renderedMessageUrl
        // Rebuilds the whole state on every emission, replacing anything the handwriting handlers
        // had copied into it.
        initViewState = GCBackUiState(
            isLandscape = isLandscape,
            messageViewingMode = messageViewingMode,
            insideFlapColour = insideColor,
            addedAddresses = addressUiData,
            messageViewParams = messageLayout,
            updateAddressesView = update,
            renderedHandwritingMessage = imageUri?.let { uriString -> Uri.parse(uriString) },
            hasHandwritingMessage = useLocalImage
        )
        initViewState?.let { viewState ->
            updateViewState(viewState)
        }
    }

    /**
     * distinctUntilChanged drops repeated values, and skip(1) ignores the first distinct one.
     * Because of that, the starting visibility never changes the mode; only later changes do.
     */
    private fun subscribeToDoneVisibility() {
        addDisposable(
            productRepositoryRefactored.doneVisibilityStream
                .distinctUntilChanged()
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isVisible ->
                    onDoneVisibilityChanged(isVisible)
                }, RxV2ErrorHandler())
        )
    }

    private fun onDoneVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            updateViewState(GreetingCardAddMessageViewState.SetDefaultMode)
        } else {
            updateViewState(GreetingCardAddMessageViewState.SetInsideFocus)
        }
    }

    /**
     * Collects for the life of viewModelScope. Each uuid, including those from emitCardSelection,
     * goes to handleCardSelected, which may block once in getCurrentOrderObj if no order has
     * arrived yet.
     */
    private fun subscribeToSelectedAddressInCurrentOrder() {
        viewModelScope.launch {
            addressRepositoryRefactored.selectedProductFlowCheckoutAddressUuid.collect {
                handleCardSelected(it)
            }
        }
    }

    /**
     * Records messageAdded analytics on every call, before the save. The second argument is passed
     * on as fromEditScreen, so true also refreshes the gifts cache.
     */
    private fun updateCardMessage(
        it: List<MessageLayoutViewParams.MessageFieldTextUiData>,
        addAnalytics: Boolean = false
    ) = vmLaunch {
        analyticsInteractor.messageAdded()
        updateCardMessagesSuspend(it, addAnalytics)
    }

    /**
     * Runs on the IO dispatcher. With apply-to-all on, it passes an empty uuid instead of the
     * card's, and it passes index [1] only when the card's template has more than one field;
     * otherwise the index list is empty. For example, apply-to-all with a three-field template
     * gives uuid "" and index [1]. currentMessage is replaced only after the use case completes.
     * After a save from the edit screen, the coordinator learns whether the refreshed gifts cache
     * is non-empty.
     */
    private suspend fun updateCardMessagesSuspend(
        messages: List<MessageLayoutViewParams.MessageFieldTextUiData>,
        fromEditScreen: Boolean = false
    ) {
        withContext(Dispatchers.IO) {
            val index = if (productRepositoryRefactored.getApplyMessageToAll() &&
                (currentCard?.messageTemplate?.payload?.fields?.size ?: 0) > 1
            ) {
                listOf(1)
            } else {
                listOf()
            }
            val uuid = if (productRepositoryRefactored.getApplyMessageToAll()) "" else currentCard?.uuid ?: ""
            val params = UpdateGreetingCardMessageUseCase.Params(uuid, messages, index)
            updateGreetingCardMessageUseCase.getAction(params).await()
            currentMessage = messages
            if (fromEditScreen) {
                val contentCache = refreshGiftsContentCacheUseCase.getAction()
                val canShowPreview = contentCache.isNotEmpty()
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.SetCoordinatorParam(recipientHasGiftsAvailable = canShowPreview))
            }
        }
    }

    /**
     * Fires the font update with an empty success handler; errors go to RxV2ErrorHandler.
     */
    private fun updateMessageFontForOrder(uuid: String) {
        val params = UpdateOrderMessageFontUseCase.Params(uuid)
        uiSubscribe(
            updateOrderMessageFontUseCase.getAction(params),
            { },
            RxV2ErrorHandler()
        )
    }

    /**
     * Fires the layout update with an empty success handler; errors go to RxV2ErrorHandler.
     */
    private fun updateMessageLayoutForOrder(uuid: String) {
        val params = UpdateOrderMessageLayoutUseCase.Params(uuid)
        uiSubscribe(
            updateOrderMessageLayoutUseCase.getAction(params),
            { },
            RxV2ErrorHandler()
        )
    }

    /**
     * Sends only the card's message text to the view; layout, font and images stay as they were.
     */
    private fun updateUiForCard(card: GreetingCardEntity) {
        val messageLayout = GcTextDbToUiDataMapper.mapList(card.messages).toMutableList()
        updateViewState(GreetingCardAddMessageViewState.UpdateMessageLayoutText(messageLayout))
    }

    override fun postAction(action: GreetingCardAddMessageViewAction) {
        when (action) {
            is GreetingCardAddMessageViewAction.OnCardSelected -> {
                emitCardSelection(action.addressUuid)
            }
            is GreetingCardAddMessageViewAction.OnMessageFieldFocused -> {
                sendCoordinatorEvent(ProductFlowCoordinatorEvent.SetEditorMode(EditorMode.EditGcMessageMode))
            }
            is GreetingCardAddMessageViewAction.OnMessageEditFinished -> {
                handleMessageEditFinished(action)
            }
            is GreetingCardAddMessageViewAction.OnApplyText -> {
                productRepositoryRefactored.setHideApplyTextDialog(action.notShowAgain)
                productRepositoryRefactored.setApplyMessageToAll(action.applyToAll)
                updateCardMessage(action.messages)
            }
            is GreetingCardAddMessageViewAction.OnMessageCropRequired -> {
                handleMessageCropRequired()
            }
            is GreetingCardAddMessageViewAction.OnMessageFontRevert -> {
                // Reverts to the first card's font in previousOrder, or to an empty string when it
                // has none.
                val previousFont = previousOrder.greetingCards?.firstOrNull()?.handwritingStyle
                    ?: ""
                updateMessageFontForOrder(previousFont)
            }
            is GreetingCardAddMessageViewAction.OnMessageLayoutRevert -> {
                // Reverts to the first card's template uuid in previousOrder, or to an empty
                // string when it has none.
                val previousLayout =
                    previousOrder.greetingCards?.firstOrNull()?.messageTemplateUuid ?: ""
                updateMessageLayoutForOrder(previousLayout)
            }
            is GreetingCardAddMessageViewAction.StartEditMessageRequest -> {
                // In handwriting mode, editing starts only after the user confirms removal and the
                // removal succeeds.
                if (messageViewingMode.isHandwritingEditMode) {
                    removeHandwriting {
                        updateViewEvent(GreetingCardAddMessageViewEvent.StartEditMessage)
                    }
                } else {
                    updateViewEvent(GreetingCardAddMessageViewEvent.StartEditMessage)
                }
            }
            is GreetingCardAddMessageViewAction.HandwritingFlowRequest -> {
                // The premium feature dialog comes first, and the handwriting flow starts 200 ms
                // after that dialog is dismissed.
                sendCoordinatorEvent(
                    ProductFlowCoordinatorEvent.OpenPremiumFeatureDialog(
                        "handwriting",
                        object : PremiumFeatureDialog.OnDialogDismissListener {
                            override fun onDismiss() {
                                // After the dialog has left the back stack, as on the postcard
                                postDelayed(200) { startHandwritingFlow() }
                            }
                        })
                )
            }
            is GreetingCardAddMessageViewAction.OnHandwritingScanResult -> {
                vmLaunch {
                    // Throws if the scan uri has no path. The image is saved for the whole order,
                    // and only on success do the mode, the cached state and the analytics change.
                    val result = greetingCardRepositoryRefactored
                        .saveRenderedMessageForOrderSuspend(action.imageUri.path!!, currentOrder.uuid)
                    if (result) {
                        messageViewingMode = CardMessageViewingMode.HandwritingEditMode
                        val newState = (initViewState as GCBackUiState).copy(
                            messageViewingMode = CardMessageViewingMode.HandwritingEditMode,
                            renderedHandwritingMessage = action.imageUri,
                            hasHandwritingMessage = true
                        )
                        initViewState = newState
                        updateViewState(initViewState!!)
                        analyticsInteractor.handwritingAdded()
                        // if there was text typed before - we need to erase it now
                        val message = currentMessage.map { it.copy(text = "") }.toMutableList()
                        if (currentMessage.any { it.text.length > 0 }) {
                            updateCardMessagesSuspend(message)
                        }
                    }
                }
            }
            is GreetingCardAddMessageViewAction.OnRemoveHandwritingClicked -> {
                removeHandwriting(action.onDone)
            }
            is GreetingCardAddMessageViewAction.OnRemoveHandwritingImmediate -> {
                // Skips the confirmation dialog that OnRemoveHandwritingClicked shows.
                removeHandwritingNow(action.onDone)
            }
            else -> {
            }
        }
    }
}
