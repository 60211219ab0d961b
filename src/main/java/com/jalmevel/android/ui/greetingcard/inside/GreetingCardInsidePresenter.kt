/*
 * Drives the message side of a greeting card: it holds the current order, the texts shown, the
 * message layout template and the handwriting style, and reacts to view callbacks and to events on
 * the card, handwriting and controls buses. `init` must run first. It subscribes to the
 * current-order stream, whose emissions fill the BehaviorSubjects that later handlers read with
 * `!!`. A template or font change is checked against the view's measurement, may go through a
 * cropping dialog, and is then written to the repositories before `notifyOrderChanged` is called.
 * Saves go either to one card or to the whole order depending on the view mode, and repository
 * work runs on the IO scheduler with results observed on the main thread.
 */
package com.jalmevel.android.ui.greetingcard.inside

import android.annotation.SuppressLint

import com.jalmevel.android.network.entities.responses.order.shipment.ApiOrderShipmentResponse
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.ui.base.GCFlowViewMode
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.ui.controls.ControlsViewState
import com.jalmevel.android.ui.greetingcard.GreetingCardBus
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent
import com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingBus
import com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingBusEvent
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditedEvent
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.BackpressureStrategy
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber
import javax.inject.Inject

/**
 * Dependencies are injected; `orderRepository`, `handwritingBus` and the two event disposables are
 * internal rather than private, so other code in the same module can reach them.
 */
@SuppressLint("CheckResult")
class GreetingCardInsidePresenter @Inject constructor(
    private val greetingCardRepository: GreetingCardRepository,
    private val handwritingRepository: HandwritingRepository,
    internal val orderRepository: OrderRepository,
    private val productRepository: ProductRepository,
    private val imageRepository: ImageRepository,
    internal val handwritingBus: HandwritingBus,
    private val bus: GreetingCardBus,
    private val orderEditingBus: OrderEditingBus,
    private val controlsBus: ControlsBus
) :
    Presenter<GreetingCardInsideView>() {

    /**
     * Set by `setIsFieldEditAllowed`; when false, `onFieldClick` only reports the click to the
     * view instead of starting an edit.
     */
    private var isEditingAllowed = true
    private var editSpecificCard = false
    /**
     * On the preview screen, saves target the previewed card, `onReachedMaxChars` shows no layout
     * or font dialogs, and every order emission re-runs the multi-card recipient check.
     */
    private var isGcPreviewScreen = false
    /**
     * True while the user edits fields. Field clicks and EDIT_MESSAGE events are ignored while it
     * is set, and `onReachedMaxChars` reacts only while it is set. It is cleared when editing is
     * done or a template selection is confirmed.
     */
    private var isUserEditingText = false
    
    /**
     * These subjects act as holders of the last value. Several handlers read them with `!!`, so
     * those paths require an order to have been received first.
     */
    private var currentMessageTemplate: BehaviorSubject<ProductOption> = BehaviorSubject.create()
    /**
     * Receives the current template just before a new one is checked in
     * `onMessageLayoutTemplateChanged`.
     */
    private var previousMessageTemplate: BehaviorSubject<ProductOption> = BehaviorSubject.create()
    private var currentMessages: BehaviorSubject<List<GreetingCard.GCText>> = BehaviorSubject.create()
    /**
     * Maps the texts of one template's fields onto another template's fields in
     * `switchToNewMessageLayout`.
     */
    private val msgConverter: MessageTemplateTextsConverter = MessageTemplateTextsConverter()
    /**
     * Defaults to GreetingCard until `init` replaces it. `showDialogs` gates every fit check and
     * dialog, `saveChanges` chooses between persisting and posting an OrderEditedEvent, and
     * `editSingleCard` routes saves to a single card.
     */
    private var viewMode: GCFlowViewMode = GCFlowViewMode.GreetingCard
    
    /**
     * Reassigned on every current-order emission. `subscribeToEditMessage` checks `isInitialized`
     * and falls back to a one-shot read; other methods assume it is already set.
     */
    lateinit var order: GreetingCardOrder
    internal var currentHandwritingStyle: BehaviorSubject<HandwritingStyle> = BehaviorSubject.create()
    internal var previousHandwritingStyle: BehaviorSubject<HandwritingStyle> = BehaviorSubject.create()
    /**
     * A snapshot of the messages taken when a template selection is confirmed. `onFontChanged`
     * measures this snapshot instead of the live messages when it is present.
     */
    private var messagesBeforeEditingFont: BehaviorSubject<List<GreetingCard.GCText>> = BehaviorSubject.create()
    /**
     * Set to true in `onReachedMaxChars` and never reset here, so the smaller-font path runs at
     * most once per presenter.
     */
    private var switchMessageToSmallerFontDialogShown: Boolean = false
    /**
     * Latched only when the check actually runs, so the recipient dialog is offered at most once.
     */
    private var alreadyCheckedForAutoAddRecipients = false

    /**
     * Kept so that a second subscription first disposes the earlier one, which prevents each event
     * from being handled twice.
     */
    internal lateinit var fontChangeEventDisposable: Disposable
    internal lateinit var templateChangeEventDisposable: Disposable
    /**
     * Starts false and becomes true when the large-message dialog is closed. Afterwards,
     * `onReachedMaxChars` no longer suggests the bigger template.
     */
    private var moveToLargeTemplateShown: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // The recipient name for a card: the address nickname, or the first name when the nickname
    // is blank. Used both to fill a card and to check whether it already has its recipient.
    private fun recipientName(card: GreetingCard) =
        if (card.address.nickname.isNullOrBlank()) {
            card.address.firstName
        } else {
            card.address.nickname
        }

    /**
     * Mutates the card's message list in place: message 0 gets the base card's greeting and
     * message 1 gets the recipient name. For example, with a blank nickname and the first name
     * "Ana", message 1 becomes "Ana". The card must have at least two messages.
     */
    private fun addRecipientFromAddress(cardPosition: Int, card: GreetingCard) {
        val firstName = recipientName(card)

        //order card, greeting will be index 0 nickname or first name index 1
        card.messages[0].text = order.baseCard.messages[0].text
        card.messages[1].text = firstName

        // The save finishes before `notifyOrderChanged`, so listeners see the new texts. Failures
        // are only logged.
        disposeOnUnbindView(
            greetingCardRepository.saveMessagesToCard(card, card.messages)
                .flatMap { _ ->
                    orderRepository.notifyOrderChanged(order.uuid)
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { },
                    RxV2ErrorHandler { Timber.e("Error adding recipient from address $it") }
                )
        )
    }

    /**
     * The dialog is offered only when the base card has a non-blank greeting and there are at
     * least two addressed cards; with exactly one addressed card, the method returns early.
     */
    private fun autoAddRecipients(order: GreetingCardOrder) {
        if (order.baseCard.messages[0].text.isNullOrBlank()) return
        if (order.addressedCards == null || order.addressedCards.size <= 1) return
        // A card counts as having a recipient only when its second message equals the address
        // nickname, or the first name when the nickname is blank.
        val addressedCardWithoutRecipient = order.addressedCards.firstOrNull { card ->
            card.messages[1].text != recipientName(card)
        }
        //all cards have a recipient, just return
        if (addressedCardWithoutRecipient == null) {
            return
        }
        // The dialog shows the greeting of the first card lacking its recipient. On confirmation,
        // every addressed card is rewritten, including those that already matched.
        view().showAddRecipientAfterGreetingFromAddressDialog(
            addressedCardWithoutRecipient.messages[0].text
        ) {
            order.addressedCards.forEachIndexed { index, addressedCard ->
                addRecipientFromAddress(index, addressedCard)
            }
        }
    }

    private fun checkForMulticardAutoAddRecipients() {
        if (alreadyCheckedForAutoAddRecipients) return
        // A null template also passes this test. With GC-TEXT-LAYOUT-1, the flag stays unset, so a
        // later order emission with another template can still run the check.
        if (currentMessageTemplate.value?.handle != "GC-TEXT-LAYOUT-1") {
            alreadyCheckedForAutoAddRecipients = true
            autoAddRecipients(order)
        }
    }

    /**
     * When the view mode hides dialogs, the request is dropped and no switch happens. Otherwise
     * the switch is direct if the texts fit; if they do not, it happens only after the user
     * accepts cropping.
     */
    private fun checkIfMessageFitsInTemplate(requestedTemplate: ProductOption) {
        if (!viewMode.showDialogs) {
            return
        }
        val messages = currentMessages.value!!
        val handwritingStyle = currentHandwritingStyle.value!!
        if (messagesFitLayout(requestedTemplate, messages, handwritingStyle)) {
            switchToNewMessageLayout(requestedTemplate)
        } else {
            view().switchingMessageLayoutNeedsCroppingDialog {
                switchToNewMessageLayout(requestedTemplate)
            }
        }
    }

    /**
     * When the view mode hides dialogs, the new font is neither applied nor saved. Accepting the
     * cropping runs the same steps as the fitting case. Declining posts handwriting event 2
     * instead.
     */
    private fun checkIfNewFontedMessageFits(
        productOption: ProductOption,
        gcTexts: List<GreetingCard.GCText>,
        handwritingStyle: HandwritingStyle
    ) {

        if (!viewMode.showDialogs) {
            return
        }
        if (!messagesFitLayout(productOption, gcTexts, handwritingStyle)) {
            view().switchingFontNeedsCroppingDialog(
                {
                    setMessageViewTextFonts(handwritingStyle)
                    saveHandwritingStyleForOrder(order, handwritingStyle)
                    // `currentHandwritingStyle` already holds the new style, so the re-crop and
                    // save of the view's texts measure with the new font.
                    onPastedMessageCrop()
                },
                {
                    handwritingBus.post(
                        HandwritingBusEvent(2)
                    )
                }
            )
        } else {
            setMessageViewTextFonts(handwritingStyle)
            saveHandwritingStyleForOrder(order, handwritingStyle)
            onPastedMessageCrop()
        }
    }

    /**
     * Orders without a server uuid (null or blank) skip the remote update and pair the card with
     * an empty `Data(false, null, null)`. Otherwise the remote update runs first. The local save
     * follows whatever `Data` is emitted without inspecting it, while a remote error ends the
     * chain before the local save.
     */
    private fun getSaveCardMethodsToRemoteAndLocal(
        currentOrder: GreetingCardOrder,
        card: GreetingCard,
        messages: List<GreetingCard.GCText>
    ): Single<Any> {
        val updateMessage: Single<Pair<GreetingCard, Data<ApiOrderShipmentResponse, DataError>>> =
            if (currentOrder.serverUuid == null || currentOrder.serverUuid.isBlank()) {
                Singles.zip(
                    Single.just(card),
                    Single.just(Data<ApiOrderShipmentResponse, DataError>(false, null, null))
                )
            } else {
                Singles.zip(
                    Single.just(card),
                    greetingCardRepository.updateMessage(currentOrder, card, messages)
                )
            }

        return updateMessage
            .flatMap<Any> { pair -> greetingCardRepository.saveMessagesToCard(pair.first, messages) }
    }

    /**
     * Shows the stored visibility and then stores false, so the tooltip appears on the first
     * `init` after it was last enabled.
     */
    private fun initToolTipVisibility() {
        view().setToolTipVisible(greetingCardRepository.getToolTipVisibility())
        greetingCardRepository.setToolTipVisibility(false)
    }

    /**
     * True only for a card whose handwriting style is set and whose uuid differs from the default
     * Montserrat_Light_TTF.
     */
    private fun isHandwritingActive(card: GreetingCard?): Boolean {
        return card != null && card.handwritingStyle != null &&
                card.handwritingStyle.uuid != "Montserrat_Light_TTF"
    }

    private fun messagesFitLayout(
        productOption: ProductOption,
        gcTexts: List<GreetingCard.GCText>,
        handwritingStyle: HandwritingStyle
    ): Boolean {
        // Fit is decided by the view, which measures the texts in the given template and font.
        return view().doesMessagesFitTemplate(productOption, gcTexts, handwritingStyle)
    }

    /**
     * Chooses the texts to show. With addressed cards, it takes the card at the stored preview
     * position, or the first card if that position is out of range; without addressed cards, it
     * takes the base card. For example, with 3 cards and preview position 5, it uses card 0.
     */
    private fun onCurrentOrderReceived(currentOrder: GreetingCardOrder) {
        order = currentOrder
        val usedMessages = if (currentOrder.addressedCards.size > 0) {
            if (currentOrder.addressedCards.size > greetingCardRepository.getPreviewPositionAsInteger()) {
                currentOrder.addressedCards[greetingCardRepository.getPreviewPositionAsInteger()].messages
            } else {
                currentOrder.addressedCards[0].messages
            }
        } else {
            currentOrder.baseCard.messages
        }
        // A base card without a style leaves the previous style in the subject.
        currentOrder.baseCard.handwritingStyle?.let { currentHandwritingStyle.onNext(it) }
        currentMessages.onNext(usedMessages)
        setMessageViewTextFonts(currentOrder)
        view().setMessageTemplate(currentOrder.baseCard.messageTemplate, currentMessages.value)
        currentMessageTemplate.onNext(currentOrder.baseCard.messageTemplate)
        // The texts are pushed into the fields only when changes are saved, or in view-only mode.
        if (viewMode.saveChanges || viewMode == GCFlowViewMode.ViewOnlyGreetingCard) {
            view().setTexts(usedMessages)
        }
        if (isGcPreviewScreen) {
            checkForMulticardAutoAddRecipients()
        }
    }

    /**
     * The new style becomes current before the fit check, so later cropping and saving use it. If
     * no template is known yet, only the style subjects change.
     */
    private fun onFontChanged(fontEventStyle: HandwritingStyle) {

        currentHandwritingStyle.value?.let {
            previousHandwritingStyle.onNext(it)
        }

        currentHandwritingStyle.onNext(fontEventStyle)
        val messageTextAfterEdit = messagesBeforeEditingFont.value ?: currentMessages.value
        if (currentMessageTemplate.value != null && messageTextAfterEdit != null) {
            checkIfNewFontedMessageFits(
                currentMessageTemplate.value!!,
                messageTextAfterEdit,
                fontEventStyle
            )
        }
    }

    /**
     * Saves or forwards the texts first, then leaves the editing state and locks the fields.
     */
    private fun onMessageEditDone() {
        saveMessagesIfApproved()
        isUserEditingText = false
        view().finishEdit()
        view().setFieldsEditable(false)
    }

    private fun onMessageLayoutTemplateChanged(productOption: ProductOption) {

        imageRepository.setDoneVisibility(false)

        // Requires a current template; the `!!` throws before any order has been received.
        previousMessageTemplate.onNext(currentMessageTemplate.value!!)
        checkIfMessageFitsInTemplate(productOption)
    }

    /**
     * Crops the view's current texts to the current template and style, then routes them through
     * `saveMessages`.
     */
    private fun saveCroppedMessage() {
        val currentTemplate = currentMessageTemplate.value!!
        val texts = view().getMessages()
        saveMessages(
            view().cropMessagesToFitTemplate(currentTemplate, texts, currentHandwritingStyle.value)
        )
    }

    private fun saveHandwritingStyleForOrder(
        order: GreetingCardOrder,
        handwritingStyle: HandwritingStyle
    ) {
        // Writes the style, then notifies that the order changed; errors are only logged.
        greetingCardRepository.setHandwritingStyleForOrder(order, handwritingStyle)
            .flatMap { _ -> orderRepository.notifyOrderChanged(order.uuid) }
            .subscribeWith(object : DisposableSingleObserver<Any>() {
                override fun onSuccess(t: Any) {
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }
            })
    }

    private fun saveMessages(messages: List<GreetingCard.GCText>) {
        Timber.v((isGcPreviewScreen || viewMode.editSingleCard).toString())
        // The preview screen and single-card mode save to one card; every other mode saves to the
        // whole order.
        if (isGcPreviewScreen || viewMode.editSingleCard) {
            saveMessagesToCurrentCard(order, messages)
        } else {
            saveMessagesToCurrentOrder(messages)
        }
    }

    private fun saveMessagesIfApproved() {

        // When changes are not saved directly, the view just shows its own texts, and
        // OrderEditedEvent 44 carries them on the order-editing bus.
        if (viewMode.saveChanges) {
            saveMessages(view().getMessages())
        } else {
            view().setTexts(view().getMessages())
            orderEditingBus.post(
                OrderEditedEvent(
                    44,
                    view().getMessages()
                )
            )
        }
    }

    /**
     * Saves remotely when possible, then locally, without notifying that the order changed; errors
     * are only logged.
     */
    private fun saveMessagesToCard(
        currentOrder: GreetingCardOrder,
        card: GreetingCard,
        messages: List<GreetingCard.GCText>
    ) {
        disposeOnUnbindView(
            getSaveCardMethodsToRemoteAndLocal(currentOrder, card, messages)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { },
                    RxV2ErrorHandler { Timber.e("Error saving messages to card $it") }
                )
        )
    }

    private fun saveMessagesToCurrentCard(
        currentOrder: GreetingCardOrder,
        messages: List<GreetingCard.GCText>
    ) {
        // The preview position is resolved with the same fallback as `onCurrentOrderReceived`, so
        // the save hits the card that is on screen. For example, position 2 with two addressed
        // cards saves to card 0, and with no addressed cards it saves to the base card.
        disposeOnUnbindView(
            greetingCardRepository.getPreviewPositionAsRxSingle()
                .flatMap { position ->
                    Single.just(
                        when {
                            position < currentOrder.addressedCards.size -> currentOrder.addressedCards[position]
                            currentOrder.addressedCards.isNotEmpty() -> currentOrder.addressedCards[0]
                            else -> currentOrder.baseCard
                        }
                    )
                }
                .flatMap { it ->
                    getSaveCardMethodsToRemoteAndLocal(
                        currentOrder,
                        it,
                        messages
                    )
                }
                .flatMap { _ ->
                    orderRepository.notifyOrderChanged(order.uuid)
                }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    {
                        // Runs only after the remote and local saves and the order notification
                        // have all succeeded.
                        view().setTexts(messages)
                    },
                    RxV2ErrorHandler { Timber.e("Error saving messages to current card $it") }
                )
        )
    }

    private fun saveMessagesToCurrentOrder(messages: List<GreetingCard.GCText>) {
        // The lambda reads the `order` field when the chain runs on the IO scheduler, not when
        // this method is called.
        disposeOnUnbindView(
            Single.just(order)
                .flatMap { _ -> greetingCardRepository.saveMessagesToOrder(order, messages) }
                .flatMap { _ -> orderRepository.notifyOrderChanged(order.uuid) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { },
                    RxV2ErrorHandler { Timber.e("Error saving messages to order $it") }
                )
        )
    }

    /**
     * Uses the base card's font file when a style is set; otherwise it uses the bundled
     * Montserrat-Light.otf with no style.
     */
    private fun setMessageViewTextFonts(currentOrder: GreetingCardOrder) {
        currentOrder.baseCard.handwritingStyle?.let {
            view().setFont(order.baseCard.handwritingStyle.fontFile, currentOrder.baseCard.handwritingStyle!!)
        } ?: view().setFont("Montserrat-Light.otf", null)
    }

    private fun subscribeToConfirmMsgTemplateSelection() {
        disposeOnUnbindView(
            bus.events
                .filter { it.event == GreetingCardBus.CONFIRM_MSG_TEMPLATE_SELECTION }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    {
                        // Confirming a template ends editing and snapshots the messages and style,
                        // so a following font change is measured against this state.
                        view().setFieldsEditable(false)
                        view().finishEdit()
                        isUserEditingText = false
                        messagesBeforeEditingFont.onNext(
                            currentMessages.value!!
                        )
                        previousHandwritingStyle.onNext(currentHandwritingStyle.value!!)
                    },
                    RxV2ErrorHandler { Timber.e("Error on message template selection $it") }
                )
        )
    }

    private fun subscribeToCurrentOrder() {
        // Emissions that are not a GreetingCardOrder fail the cast and end the stream through the
        // error handler.
        disposeOnUnbindView(
            orderRepository.getCurrentOrderStreamRefactored()
                .cast(GreetingCardOrder::class.java)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .doOnNext { order = it }
                .subscribe(
                    { onCurrentOrderReceived(it) },
                    RxV2ErrorHandler { Timber.e("Error getting current order $it") }
                )
        )

    }

    private fun subscribeToDoneVisibility() {
        disposeOnUnbindView(
            imageRepository.getDoneVisibilityStream()
                .skip(1)
                .distinctUntilChanged()
                .filter { !it }
                .doOnNext { bus.post(GreetingCardEvent(29)) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { onMessageEditDone() },
                    RxV2ErrorHandler { Timber.e("Error on done visibility $it") }
                )
        )
    }

    private fun subscribeToEditMessage() {
        // LATEST backpressure keeps only the newest event during bursts. The order comes from the
        // field when loaded, or else from a one-shot read, and an empty read ends that event with
        // no edit.
        disposeOnUnbindView(
            bus.events
                .toFlowable(BackpressureStrategy.LATEST)
                .filter { it.event == GreetingCardBus.EDIT_MESSAGE }
                .filter { isUserEditingText.not() }
                .flatMapMaybe { _ ->
                    if (::order.isInitialized) {
                        Maybe.just(order)
                    } else {
                        orderRepository.getCurrentOrderOnceRefactored()
                            .cast(GreetingCardOrder::class.java)
                            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    }
                }
                .map { it.baseCard }
                .map { isHandwritingActive(it) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    {
                        // Starts editing at field 0 and posts controls event 81 with the Buttons
                        // state, matching `onFieldClick`.
                        isUserEditingText = true
                        view().setFieldsEditable(true)
                        view().editMessage(0)
                        controlsBus.post(
                            ControlsEvent(
                                81,
                                ControlsViewState.Buttons
                            )
                        )
                    },
                    RxV2ErrorHandler { Timber.e("Error on edit message $it") }
                )
        )
    }

    private fun subscribeToFontChangeEventBus() {
        if (::fontChangeEventDisposable.isInitialized) {
            fontChangeEventDisposable.dispose()
        }

        // Only handwriting events with code 0 count as font changes, for example those posted by
        // `convertToDefaultFont`.
        fontChangeEventDisposable = handwritingBus.events
            .filter { it.event == 0 }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { onFontChanged(it.getEventStyle()) },
                RxV2ErrorHandler { Timber.e("Error on font change $it") }
            )
        disposeOnUnbindView(fontChangeEventDisposable)
    }

    private fun subscribeToMessageTemplateChangeEventBus() {
        if (::templateChangeEventDisposable.isInitialized) {
            templateChangeEventDisposable.dispose()
        }
        // Event code 25 is also posted by `onApproveMoveToBiggerTemplateClick`.
        // `distinctUntilChanged` drops an event equal to the one before it, and events without a
        // product option are ignored.
        templateChangeEventDisposable = bus.events
            .filter { it.event == 25 }
            .distinctUntilChanged()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                {
                    it.productOption?.let { productOption ->
                        onMessageLayoutTemplateChanged(productOption)
                    }
                },
                RxV2ErrorHandler { Timber.e("Error on message template change $it") }
            )
        disposeOnUnbindView(templateChangeEventDisposable)
    }

    private fun subscribeToShowingMessageTemplatesSelector() {
        disposeOnUnbindView(
            bus.events
                .filter { it.event == GreetingCardBus.SHOWING_MESSAGE_TEMPLATES }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { view().setFieldsEditable(false) },
                    RxV2ErrorHandler { Timber.e("Error on showing message templates $it") }
                )
        )
    }

    private fun subscribeToUnsupportedCharacters() {
        disposeOnUnbindView(
            bus.events
                .filter { it.event == GreetingCardBus.SHOW_UNSUPPORTED_CHARACTERS_DIALOG }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { view().startUnsupportedCharsDialog() },
                    RxV2ErrorHandler { Timber.e("Error on unsupported characters $it") }
                )
        )
    }

    /**
     * Converts the current texts to the requested template's fields and crops them with the
     * current style. It then saves the template and the texts, and calls `notifyOrderChanged` once
     * only after both succeed.
     */
    private fun switchToNewMessageLayout(requestedTemplate: ProductOption) {
        val currentTemplate = currentMessageTemplate.value!!
        val messages = currentMessages.value!!
        val convertedTexts =
            msgConverter.convert(currentTemplate, requestedTemplate, messages.toList())

        val croppedTexts = view().cropMessagesToFitTemplate(
            requestedTemplate,
            convertedTexts,
            currentHandwritingStyle.value
        )

        val setMessageTemplate =
            Single.just(order).flatMap {
                greetingCardRepository.saveMessageTemplateToOrder(
                    order,
                    requestedTemplate
                )
            }
        val setMsgs = greetingCardRepository.saveMessagesToOrder(order, croppedTexts)
        setMessageTemplate.zipWith(setMsgs)
            .flatMap { _ -> orderRepository.notifyOrderChanged(order.uuid) }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribeWith(object : DisposableSingleObserver<Any>() {
                override fun onSuccess(t: Any) {
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }
            })
    }

    private fun toSmallerFont() {
        // Does nothing until both a template and a style are known, or when dialogs are hidden.
        // Only GC-TEXT-LAYOUT-1 with a non-default style offers the smaller-font dialog.
        if (currentMessageTemplate.hasValue() && currentHandwritingStyle.hasValue()) {
            if (!viewMode.showDialogs) {
                return
            }
            if (currentMessageTemplate.value?.handle == "GC-TEXT-LAYOUT-1") {
                //no other default font so can't change to a smaller one
                if (currentHandwritingStyle.value?.uuid == "Montserrat_Light_TTF") {
                    view().showMesssageTooLongDialog()
                } else {
                    view().changeFontToSmallerDialog()
                }
            } else {
                view().showMesssageTooLongDialog()
            }
        }
    }

    /**
     * Writes the default style straight to the order, so `onFontChanged` and its fit check do not
     * run. Without `take(1)`, every emission of the style stream writes again. The `flatMapSingle`
     * lambdas run after `observeOn`, on the main thread.
     */
    fun changeToSmallerFont() {
        // The order change is announced after the style is written.
        disposeOnUnbindView(
            handwritingRepository.getHandwritingStyle("Montserrat_Light_TTF")
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .flatMapSingle { style -> greetingCardRepository.setHandwritingStyleForOrder(order, style) }
                .flatMapSingle { _ -> orderRepository.notifyOrderChanged(order.uuid) }
                .subscribe(
                    { },
                    RxV2ErrorHandler { Timber.e("Error changing to smaller font $it") }
                )
        )
    }

    /**
     * Posts only the first default style, as a code-0 handwriting event, so it passes through
     * `onFontChanged` and the fit check.
     */
    fun convertToDefaultFont() {
        disposeOnUnbindView(
            handwritingRepository.getHandwritingStyle("Montserrat_Light_TTF").take(1)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    { handwritingBus.post(HandwritingBusEvent(0, it)) },
                    RxV2ErrorHandler { Timber.e("Error converting to default font $it") }
                )
        )
    }

    fun init(
        viewMode: GCFlowViewMode,
        isGcPreviewScreen: Boolean
    ) {
        // The view mode and screen flag are stored before subscribing, because the handlers read
        // them.
        this.isGcPreviewScreen = isGcPreviewScreen
        this.editSpecificCard = viewMode.editSingleCard
        this.viewMode = viewMode
        Timber.v("viewmode: ${viewMode}")

        subscribeToCurrentOrder()
        subscribeToEditMessage()
        subscribeToDoneVisibility()
        subscribeToMessageTemplateChangeEventBus()
        initToolTipVisibility()
        subscribeToConfirmMsgTemplateSelection()
        subscribeToShowingMessageTemplatesSelector()
        subscribeToUnsupportedCharacters()
        subscribeToFontChangeEventBus()
    }

    fun largeMessageDialogClosed(isPasted: Boolean) {
        // Blocks further bigger-template suggestions; pasted text is warned about instead.
        moveToLargeTemplateShown.onNext(true)
        if (isPasted) {
            view().showPastedMessageWillCrop()
        }
    }

    fun onApproveMoveToBiggerTemplateClick() {
        // Looks up GC-TEXT-LAYOUT-1 and reposts it as a template change (event 25), which then
        // takes the normal fit-check path. When the option is absent, nothing happens.
        disposeOnUnbindView(
            productRepository.getProductOptionAsRxSingle("GC-TEXT-LAYOUT-1")
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe(
                    {
                        if (it.isPresent) {
                            bus.post(
                                GreetingCardEvent(
                                    25,
                                    it.get()
                                )
                            )
                        }
                    },
                    RxV2ErrorHandler { Timber.e("Error moving to bigger template $it") }
                )
        )
    }


    fun onContainerClick() {
        // Posts card event 4 on the card bus.
        bus.post(
            GreetingCardEvent(
                4
            )
        )
    }

    fun onFieldClick(fieldIndex: Int) {
        // While editing is allowed but already under way, a click does nothing; when editing is
        // not allowed, the view is told of the click.
        if (isEditingAllowed && !isUserEditingText) {
            controlsBus.post(
                ControlsEvent(
                    81,
                    ControlsViewState.Buttons
                )
            )
            view().setFieldsEditable(true)
            view().editMessage(fieldIndex)
        } else if (!isEditingAllowed) view().notifyInsideCardClick()
    }

    fun onPastedMessageCrop() {
        saveCroppedMessage()
    }

    fun onReachedMaxChars(fieldIndex: Int, pastedText : Boolean, text: String) {
        // Guards run in order: no active edit, pasted text (which only shows the crop warning),
        // hidden dialogs, then the preview screen.
        if (!isUserEditingText) return

        if (pastedText) {
            view().showPastedMessageWillCrop()
            return
        }
        if (!viewMode.showDialogs) return
        if (isGcPreviewScreen) return

        // A field index beyond the template's fields counts as not asking. For example, with 3
        // fields, index 3 gives false and leads to the smaller-font path.
        val askForLayout =
            if ((currentMessageTemplate.value?.payload?.fields?.size ?: 0) > fieldIndex) {
                    (currentMessageTemplate.value?.payload?.fields?.get(fieldIndex)
                    ?.shouldAskToChangeLayoutIfReachEnd ?: false)
            } else false

        imageRepository.setDoneVisibility(false)
        // `pastedText` is always false here, since the pasted case returned above. The bigger
        // template is suggested only for multi-field templates that ask and before the
        // large-message dialog has been closed.
        if (askForLayout && moveToLargeTemplateShown.value == false && currentMessageTemplate.value!!.payload!!.fields!!.size > 1) {
            view().showBiggerMsgTemplateSuggestionDialog(pastedText)
        } else if (!switchMessageToSmallerFontDialogShown) {
            switchMessageToSmallerFontDialogShown = true
            toSmallerFont()
        }
    }

    fun setIsFieldEditAllowed(editable: Boolean) {
        // Also locks or unlocks the view's fields immediately.
        isEditingAllowed = editable
        view().setFieldsEditable(isEditingAllowed)
    }

    fun setUserEditingText(isUserEditing: Boolean) {
        // Shows the done control while editing and hides it otherwise.
        isUserEditingText = isUserEditing
        imageRepository.setDoneVisibility(isUserEditing)
    }

    fun toolTipClick() {
        // Hides the tooltip and starts editing the first field.
        view().setToolTipVisible(false)
        view().editMessage(0)
    }

    /**
     * Applies a style's font file without checking whether the texts still fit.
     */
    private fun setMessageViewTextFonts(handwritingStyle: HandwritingStyle) {
        view().setFont(handwritingStyle.fontFile, handwritingStyle)
    }

}
