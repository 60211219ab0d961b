/*
 * Edits the messages of one greeting card inside an existing greeting-card order and saves them
 * back. init stores the activity link and card id, then wires the streams. Greeting-card orders
 * from the repository feed currentOrderSubject, which resolves the card whose uuid matches cardId.
 * Message edits from the order-editing bus collect in editedMessages. A save event from the
 * controls bus either closes the screen when nothing was edited or runs editMessageDone, while
 * keyboard and done-visibility streams drive the done button and picker.
 */
package com.jalmevel.android.ui.history.order_summary.edit_product

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.base.reactive.KeyboardState
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.greetingcard.GreetingCardBus
import com.jalmevel.android.ui.greetingcard.GreetingCardEvent
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxErrorRunnable
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class EditHistoryGCPresenter(
		val controlsBus: ControlsBus,
		val bus: GreetingCardBus,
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
) : Presenter<EditHistoryGCView>() {

	/**
	 * Set by init; subscribeToKeyboardState dereferences it with !!, so it must be assigned before
	 * that subscription runs.
	 */
	private var activityLink: ReactiveActivityLink? = null

	/**
	 * Latest greeting-card order from the repository; null until the first one arrives.
	 */
	private var order: GreetingCardOrder? = null
	/**
	 * Replays the latest order to subscribeToCurrentCard, so the card lookup runs again for every
	 * new order.
	 */
	private var currentOrderSubject: BehaviorSubject<GreetingCardOrder> = BehaviorSubject.create<GreetingCardOrder>()

	private var greetingCard: GreetingCard? = null
	/**
	 * Stays null until an edit event carries messages; null at save time means there is nothing to
	 * send.
	 */
	private var editedMessages: List<GreetingCard.GCText>? = null
	private var cardId = ""
	private var initialHandwriting : HandwritingStyle? = null

	/**
	 * Sends the message update for the order and writes the messages to the card only when the
	 * response is successful. A failed response or an error hides the progress dialog and offers a
	 * retry that calls this method again with the same arguments.
	 */
	internal fun editMessageDone(order: GreetingCardOrder, card: GreetingCard, messages: List<GreetingCard.GCText>) {
		view().showUpdateOrderDialog(true)
		disposeOnUnbindView(
				greetingCardRepository.updateMessage(order, card, messages).toFlowable()
				.flatMapSingle { data ->
					if (data.isSuccessful) {
						// map { data } keeps the update response as the result, so the subscriber
						// judges the server outcome, not the local save.
						return@flatMapSingle greetingCardRepository.saveMessagesToCard(card, messages).map { data }
					} else {
						return@flatMapSingle Single.just(data)
					}
				}
				.subscribeOn(BaseRxSchedulers.schedulerIoV2)
				.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
				.subscribe({ data ->
					view().showUpdateOrderDialog(false)
					if (!data.isSuccessful) {
						view().showEditProductFailedDialog { _, _ -> editMessageDone(order, card, messages) }
						return@subscribe
					}
					view().showEditProductSuccessDialog { view().finishActivity() }
				},
						RxV2ErrorHandler( object : RxErrorRunnable {
							override fun run(e: Throwable) {
								view().showUpdateOrderDialog(false)
								view().showEditProductFailedDialog { _, _ -> editMessageDone(order, card, messages) }
							}
						}))
		)
	}

	internal fun done() {
		imageRepository.setDoneVisibility(false)
	}

	/**
	 * activityLink is assigned before the subscriptions because the keyboard subscription reads
	 * it.
	 */
	internal fun init(activityLink: ReactiveActivityLink, orderId: String, cardId: String) {
		this.activityLink = activityLink
		this.cardId = cardId

		subscribeToCurrentOrder()
		subscribeToCurrentCard()
		subscribeToSave()
		subscribeToOrderEdits()
		subscribeToDoneVisibility()
		subscribeToKeyboardState()
		subscribeToAddMessage()
	}

	fun onBackPressed() {
		view().finishActivity()
	}


	fun subscribeToCurrentOrder() {
		// Only greeting-card orders pass from the shared current-order stream; other order types
		// are dropped.
		disposeOnUnbindView(
			orderRepository.currentOrderStreamRefactored
					.filter { orderRepositoryData ->
						(orderRepositoryData is GreetingCardOrder)
					}.cast(GreetingCardOrder::class.java)
					.subscribeOn(BaseRxSchedulers.schedulerIoV2)
					.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
					.subscribe(
							{orderRepositoryData ->
								order = orderRepositoryData
								currentOrderSubject.onNext(orderRepositoryData)
							},
							RxV2ErrorHandler()
					)
		)
	}

	private fun subscribeToCurrentCard() {

		// For each order, looks up the addressed card whose uuid equals cardId.
		disposeOnUnbindView(
				currentOrderSubject.toFlowable(BackpressureStrategy.LATEST).map {  orderRepositoryData ->
					val greetingCardAddressedCard = orderRepositoryData.addressedCards.find { gcCard ->
						gcCard.uuid == cardId
					}
					// an empty Optional when the card is not in the order
					Optional.of(greetingCardAddressedCard as GreetingCard?)
				}.subscribeOn(BaseRxSchedulers.mainThreadSchedulerv2)
						.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
						.subscribe(
							{ card ->
								if (card.isPresent) {
									// When the order lacks the card, greetingCard keeps its
									// previous value instead of being cleared.
									greetingCard = card.get()
								}
							},
							RxV2ErrorHandler()
					)
		)
	}

	private fun subscribeToOrderEdits() {
		disposeOnUnbindView(
				orderEditingBus.events
						.filter { event -> event.event == 44 }
						.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
						.subscribe(
								{
									// An event without messages keeps the earlier edited list
									// instead of resetting it.
									editedMessages = it.gcMessages ?: editedMessages
								},
								{
									it.printStackTrace()
								}
						)
		)
	}

	private fun subscribeToDoneVisibility() {
		disposeOnUnbindView(
				imageRepository.doneVisibilityStream
						.distinctUntilChanged()
						.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
						.subscribe(
								{
									view().setDoneVisible(it)

									// Hiding the done button also hides the picker; showing it
									// leaves the picker unchanged.
									if (!it) {
										imageRepository.setPickerVisibility(false)
									}
								},
								RxV2ErrorHandler()
						)
		)
	}

	private fun subscribeToKeyboardState() {
		disposeOnUnbindView(
				activityLink!!.keyboardState()
						.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
						.subscribe(
								{ keyboardState ->
									if (keyboardState == KeyboardState.Closed) {
										// Closing the keyboard hides the done button through
										// done().
										onKeyboardClosed()
									}
								},
								RxV2ErrorHandler()
						)
		)
	}

	private fun onKeyboardClosed() {
		done()
	}

	private fun subscribeToAddMessage() {
		disposeOnUnbindView(
				controlsBus.getEvents()
						.filter { event -> event.event == 45 }
						.throttleFirst(3, TimeUnit.SECONDS)
						.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
						.subscribe(
								{
									bus.post(GreetingCardEvent(4))
								},
								RxV2ErrorHandler()
						)
		)
	}

	private fun subscribeToSave() {
		disposeOnUnbindView(
				controlsBus.getEvents()
						.filter { controlsEvent -> controlsEvent.event == 5132 }
						.observeOn(BaseRxSchedulers.schedulerComputationV2)
						.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
						.subscribe(
								{
									// No edits were received, so the screen closes without calling
									// the server.
									if (editedMessages == null) {
										view().finishActivity()
									}
									else {
										// If the order or the card has not arrived yet, the save
										// event is ignored and the screen stays open.
										if (order != null && greetingCard != null) {
											editMessageDone(order!!, greetingCard!!, editedMessages!!)
										}
									}
								},
								{
									it.printStackTrace()
								}
						)
		)

	}

}
