/*
 * Presenter for editing one postcard inside an already placed order. It follows the repository's
 * current-order stream, picks out the card whose uuid equals cardId, and records that card's
 * first-seen message and handwriting as a baseline for spotting edits. init must run first: it
 * stores the activity link and card id that later subscriptions read, then starts every event
 * stream. On save, a changed card goes through the message-edit use case. On back press, changed
 * fields are written back to their baseline before the screen closes. Address edits open a form
 * activity, and its result updates the shipment and the address book.
 */
package com.jalmevel.android.ui.history.order_summary.edit_product

import com.jakewharton.rxrelay2.BehaviorRelay
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.base.reactive.KeyboardState
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.postcard.PostcardBus
import com.jalmevel.android.use_cases.postcard.PostcardEditMessageUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

class EditHistoryPCPresenter(
    val controlsBus: ControlsBus,
    val bus: PostcardBus,
    val orderEditingBus: OrderEditingBus,
    val paymentBus: PaymentBus,
    val postcardRepository: PostcardRepository,
    val greetingCardRepository: GreetingCardRepository,
    val orderRepository: OrderRepository,
    val productRepository: ProductRepository,
    val renderManager: RenderManager,
    val imageRepository: ImageRepository,
    val analyticsRepository: AnalyticsRepository,
    val addressRepository: AddressRepository
) : Presenter<EditHistoryPCView>() {
    /**
     * Latest PostcardOrder from the repository stream. It is null until the first emission, and it
     * is passed as nullable to the repository calls.
     */
    internal var order: PostcardOrder? = null
    /**
     * Card in order whose uuid matches cardId. While it is null, save just finishes the screen and
     * back press reverts nothing.
     */
    private var postcard: Postcard? = null
    /**
     * Baseline message. It is filled only while it is null, so later order updates that carry
     * edited text do not replace it.
     */
    private var initialMessage: String? = null
    private var initialHandwriting: HandwritingStyle? = null
    /**
     * Hands each order from subscribeToCurrentOrder to subscribeToCurrentCard. Being a
     * BehaviorSubject, it also replays the latest order to a subscriber that arrives later.
     */
    private var orderSubject: BehaviorSubject<PostcardOrder> = BehaviorSubject.create()
    /**
     * Empty until init assigns it. It is used for card matching, handwriting updates and the
     * contact-us intent.
     */
    internal var cardId: String = ""
    /**
     * Copied from the postcard's serverUuid when the address form opens, then read when the form
     * result arrives, so the update targets that shipment.
     */
    private var shipmentServerUuid: String = ""
    private var activityLink: ReactiveActivityLink? = null
    /**
     * Set to true by controls event 45 and back to false when the keyboard closes. Only while it
     * is true does an opening keyboard trigger onTextEditorKeyboardOpened.
     */
    private val isAddingMessageText: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Hides the done control through imageRepository. subscribeToDoneVisibility reacts to that and
     * also hides the picker.
     */
    internal fun done() {
        imageRepository.setDoneVisibility(false)
    }

    /**
     * A null address, from a result without the extra, shows the fail dialog with a contact-us
     * action. Otherwise the chain updates the shipment on the server, saves to the address book
     * only if that succeeded, then notifies the order change either way while passing the saved
     * flag through.
     */
    private fun editAddressDone(editedAddress: Address?) {
        if (editedAddress == null) {
            view().showEditAddressFailDialog({ view().startContactUsEmailIntent(cardId) })
            return
        }

        view().showUpdateOrderDialog(true)

        // The edited Address is converted to an entity and then to the UI model that
        // updateShipmentAddress takes.
        val single = orderRepository
                .updateShipmentAddress(order, shipmentServerUuid, AddressEntityToAddressUiMapper.map(ObjectTypeAdapters.AddressesAdapter.addressToEntity(editedAddress)))
                .flatMap<Boolean> { updateSuccess ->
                    if (updateSuccess) {
                        // The saveAddress result is discarded, and a completed save counts as
                        // true.
                        return@flatMap addressRepository.saveAddress(editedAddress).map { true }
                    } else return@flatMap Single.just(false)
                }
                .flatMap { isAddressSaved -> orderRepository.notifyOrderChanged(order?.uuid).map { aBoolean -> isAddressSaved } }

        // Runs on the io scheduler and delivers on the main thread. The subscription is dropped
        // when the view unbinds.
        disposeOnUnbindView(single
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ isAddressSaved ->
                    view().showUpdateOrderDialog(false)

                    // A false flag shows the same fail dialog as a stream error, which is handled
                    // below.
                    if (!isAddressSaved!!) {
                        view().showEditAddressFailDialog({ view().startContactUsEmailIntent(cardId) })
                    } else {
                        orderRepository.notifyOrderChanged(order?.uuid)
                        view().updateAddress(editedAddress)
                    }

                }, RxV2ErrorHandler(RxErrorRunnable {
                    view().showUpdateOrderDialog(false)

                    view().showEditAddressFailDialog({ view().startContactUsEmailIntent(cardId) })
                })))
    }

    /**
     * The use case emits progress codes, handled below. The order must be a PostcardOrder, because
     * the cast throws otherwise. The retry buttons call this method again with the same arguments,
     * which starts a new subscription.
     */
    internal fun editMessageDone(order: Order2, card: Postcard, message: String) {
        disposeOnUnbindView(PostcardEditMessageUseCase(postcardRepository, orderRepository, renderManager)
                .getAction(PostcardEditMessageUseCase.Params(order as PostcardOrder, card, message))
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ integer: Int? ->
                    // 0: update in progress, 1: succeeded, 2: failed
                    when (integer) {
                        0 -> view().showUpdateOrderDialog(true)
                        1 -> {
                            view().showUpdateOrderDialog(false)
                            view().showEditProductSuccessDialog({ view().finishActivity() })
                        }
                        // Code 2 hides the progress dialog and offers a retry through the failed
                        // dialog.
                        2 -> {
                            view().showUpdateOrderDialog(false)
                            view().showEditProductFailedDialog({ _, _ ->
                                editMessageDone(order, card, message)
                            })
                        }
                        else -> {
                        }
                    }
                }, RxV2ErrorHandler(RxErrorRunnable {
                    // A stream error is treated like code 2.
                    view().showUpdateOrderDialog(false)
                    view().showEditProductFailedDialog({ dialog, which -> editMessageDone(order, card, message) })
                })))
    }

    private fun onKeyboardClosed() {
        done()
    }

    /**
     * Only the selected fields are restored to their captured baseline values. onDone runs on
     * success and on error, so the screen closes even if the revert fails.
     */
    private fun revertChanges(handwriting: Boolean, message: Boolean, onDone: () -> Unit) {
        // Both sources are always present. An unselected revert becomes Single.just(""), so merge
        // emits two items, which are collected so notifyOrderChanged runs once.
        disposeOnUnbindView(Single
                .merge(
                        if (handwriting) greetingCardRepository.setHandwritingStyleForCard(cardId, initialHandwriting) else Single.just(""),
                        if (message) postcardRepository.saveMessageToCard(postcard, initialMessage) else Single.just(""))
                .toList()
                .flatMap { orderRepository.notifyOrderChanged(order?.uuid) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    onDone()
                }, RxV2ErrorHandler(RxErrorRunnable {
                    onDone()
                })))
    }

    /**
     * Only results with request code 443 are handled, and unsuccessful ones are ignored. The
     * address is read from the "address" extra, and a missing extra reaches editAddressDone as
     * null.
     */
    private fun subscribeToActivityResults(activityLink: ReactiveActivityLink) {
        disposeOnUnbindView(activityLink
                .activityResults().filter { ar -> ar.requestCode == 443 }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ result ->
                    if (result.isSuccessful) {
                        val editedAddress = result.intent?.getSerializableExtra("address") as Address?
                        editAddressDone(editedAddress)
                    }
                }, RxV2ErrorHandler(RxErrorRunnable { })))
    }

    private fun subscribeToAddMessage() {
        disposeOnUnbindView(controlsBus.events
                .filter { e -> e.event == 45 }
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    isAddingMessageText.accept(true)
                }, RxV2ErrorHandler()))
    }


    /**
     * Each order emission is scanned for the first card whose uuid equals cardId. Only a present
     * optional updates postcard, so a missing card keeps the previous value.
     */
    private fun subscribeToCurrentCard() {
        disposeOnUnbindView(orderSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .map { postcardOrder ->
                    var `object` = null as Postcard?
                    val iterator = postcardOrder.postcards.iterator()

                    while (iterator.hasNext()) {
                        val postcard1 = iterator.next() as Postcard
                        if (postcard1.uuid == this.cardId) {
                            `object` = postcard1
                            break
                        }
                    }

                    Optional.of(`object`)
                }
                .subscribeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ optional ->
                    if (optional.isPresent) {
                        postcard = optional.get()

                        // The baseline is taken once. For example, a first emission with message
                        // "Hi" sets initialMessage to "Hi". A later emission with "Hello" leaves
                        // it at "Hi", so save and back press both see a change.
                        if (initialHandwriting == null) initialHandwriting = postcard!!.handwritingStyle
                        if (initialMessage == null) initialMessage = postcard!!.message
                    }
                }, RxV2ErrorHandler()))
    }


    /**
     * distinctUntilChanged skips repeated values. Hiding done also hides the picker.
     */
    private fun subscribeToDoneVisibility() {
        disposeOnUnbindView(imageRepository
                .doneVisibilityStream
                .distinctUntilChanged()
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ show ->
                    view().setDoneVisible(show!!)
                    if (!show) imageRepository.setPickerVisibility(false)
                }, RxV2ErrorHandler()))
    }

    /**
     * Postcard bus event 1 and controls event 47 both open the form. throttleFirst drops events
     * for 3 seconds after one passes, so taps at 0s, 1s and 2.5s open a single form.
     */
    private fun subscribeToEditAddress() {
        disposeOnUnbindView(Flowable
                .merge(
                        bus.events
                                .toFlowable(BackpressureStrategy.LATEST)
                                .filter { e -> e.event == 1 },
                        controlsBus.events.toFlowable(BackpressureStrategy.LATEST)
                                .filter { e -> e.event == 47 }
                )
                .throttleFirst(3, TimeUnit.SECONDS)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ _ ->
                    if (postcard != null && postcard!!.address != null) {
                        // Requests are ignored unless the card and its address exist. The shipment
                        // uuid is stored here for editAddressDone.
                        shipmentServerUuid = postcard!!.serverUuid

                        // A null address uuid is passed as an empty string.
                        val formOptions = AddressBookFormViewModel.AddressFormOptions(
                                AddressBookFormViewModel.FormType.FULL,
                                postcard!!.address!!.uuid ?: "",
                                postcard!!.address!!.isHomeAddress,
                                productType = "PC")

                        view().startEditAddressActivity(formOptions)
                    }
                }, RxV2ErrorHandler()))
    }


    /**
     * activityLink must already be set. init assigns it before calling this method.
     */
    private fun subscribeToKeyboardState() {
        disposeOnUnbindView(activityLink!!
                .keyboardState()
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ event ->
                    when (event) {
                        // Closing the keyboard clears the adding-text flag, notifies the view, and
                        // hides done through onKeyboardClosed.
                        KeyboardState.Closed -> {
                            isAddingMessageText.accept(false)
                            view().onKeyboardDismissed()
                            onKeyboardClosed()
                        }
                        else -> if (isAddingMessageText.value == true) view().onTextEditorKeyboardOpened()
                    }
                }, RxV2ErrorHandler()))
    }

    /**
     * Handles controls event 5132. The last observeOn decides the subscriber's thread, so the
     * handler runs on the main thread.
     */
    private fun subscribeToSave() {
        disposeOnUnbindView(controlsBus.events
                .filter { it.event == 5132 }
                .observeOn(BaseRxSchedulers.schedulerComputationV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    if (postcard == null) {
                        view().finishActivity()
                        return@subscribe
                    }

                    // Unlike onBackPressed, a null baseline compared with a non-null current value
                    // counts as a change here.
                    val messageChanged = initialMessage != postcard!!.message
                    val handwritingChanged = initialHandwriting != postcard!!.handwritingStyle

                    if (messageChanged || handwritingChanged) {
                        // The current message is sent. The handwriting edit is already stored on
                        // the card object.
                        editMessageDone(order as Order2, postcard!!, postcard!!.message)
                    } else view().finishActivity()
                }, { e -> e.printStackTrace() }))
    }

    /**
     * A field counts as changed only when the card and its baseline are both non-null and they
     * differ. Changed fields are reverted, and the screen finishes in both branches.
     */
    fun onBackPressed() {
        val handwritingChanged =
                postcard != null && initialHandwriting != null &&
                        postcard!!.handwritingStyle != initialHandwriting
        val messageChanged = postcard != null && initialMessage != null && postcard!!.message != initialMessage

        when {
            handwritingChanged || messageChanged -> revertChanges(handwritingChanged, messageChanged, {
                view().finishActivity()
            })
            else -> view().finishActivity()
        }
    }

    /**
     * The order of steps matters: activityLink and cardId are stored before the subscriptions that
     * read them.
     */
    internal fun init(activityLink: ReactiveActivityLink, orderId: String, cardId: String) {
        this.activityLink = activityLink
        this.cardId = cardId

        // Starts the order stream before card matching, so orderSubject begins collecting orders.
        // Its replay covers the later subscription.
        subscribeToCurrentOrder()
        subscribeToCurrentCard()
        subscribeToEditAddress()
        subscribeToActivityResults(activityLink)
        subscribeToSave()
        subscribeToDoneVisibility()
        subscribeToKeyboardState()
        subscribeToAddMessage()
    }

    /**
     * Keeps only PostcardOrder emissions. Each one updates order first and then feeds
     * orderSubject, so the card is matched again against the new order.
     */
    fun subscribeToCurrentOrder() {
        disposeOnUnbindView(orderRepository
                .currentOrderStreamRefactored
                .filter { order -> order is PostcardOrder }
                .cast(PostcardOrder::class.java)
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ order ->
                    this.order = order
                    orderSubject.onNext(order)
                }, RxV2ErrorHandler()))
    }

}
