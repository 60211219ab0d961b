/*
 * Presenter for the product-sent screen. init stores the confirmation data passed by the activity,
 * loads the order once when an id is given, and subscribes to POPBus events, all disposed when the
 * view is unbound. The loaded order decides which confirmation data the view shows. Bus event
 * codes 1, 4 and 7 close the screen, 8 closes it and copies the loaded order, 9 shares, and the
 * first 2 switches to a second-stage proposition. Order results and bus callbacks are observed on
 * the main thread.
 */
package com.jalmevel.android.ui.history.order_summary.send_product

import com.jalmevel.android.objecttypes.orders.OrderProposition
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsData
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsType
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.order_proposition.POPEvent
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

class ProductSentPresenter(
	val orderRepository: OrderRepository,
	val productRepository: ProductRepository,
	val orderConfirmationUseCase: OrderConfirmationUseCase,
	val popBus: POPBus
) : Presenter<ProductSentView>() {

	/**
	 * Set only by the order load; it stays null until the load succeeds, and then a send-again
	 * event copies nothing.
	 */
	private var currentOrder: Order2? = null
	private var popPayload: OrderProposition.Payload? = null
	/**
	 * Must be set by init before any order result arrives, since setConfirmation reads it.
	 */
	lateinit var confirmationData: FlowConfirmationControlsData

	// region init

	fun init(confirmationData: FlowConfirmationControlsData, orderId: String?) {
		this.confirmationData = confirmationData
		// Without an order id no load starts, so nothing here fills the confirmation view until a
		// stage-2 event.
		orderId?.let { subscribeToOrder(orderId) }

		subscribeToShowPOPScreen()
		subscribeToDismissPOP()
		subscribeToSendAgain()

		subscribeToShowPOPCVScreen()

		subscribeToShareRAF()
	}

	// endregion

	// region rx

	private fun setConfirmation(order: Order2?) {
		// Falls back to "PC" when the order or its productType is null, as after a failed load.
		val productTypeName = order?.let { it.productType } ?: "PC"
		var data = orderConfirmationUseCase.getDefaultFlowData(productTypeName)
		var localConfirmationDate = confirmationData
		// The default flow data is shown unless the passed data is a PROPOSITION_CHALLENGE with
		// isChallengeAvailable true; a challenge with isChallengeAvailable false still gets the
		// defaults.
		when (localConfirmationDate.type) {
			FlowConfirmationControlsType.PROPOSITION_CHALLENGE -> {
				if (localConfirmationDate.isChallengeAvailable)
					data = localConfirmationDate
			}
			else -> {

			}
		}

		view().setConfirmationData(data)
	}

	private fun subscribeToDismissPOP() {
		disposeOnUnbindView(
			popBus
				.events
				.filter { it.event == 4 || it.event == 7 }
				.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
				.subscribe(
					{
						view().closeActivity()
					},
					RxV2ErrorHandler()
				)
		)
	}

	private fun subscribeToOrder(orderId: String) {
		disposeOnUnbindView(
			orderRepository
				.getOrderByUuidStreamRefactored(orderId)
				.take(1)
				.subscribeOn(BaseRxSchedulers.schedulerIoV2)
				.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
				.subscribe(
					{ order ->
						currentOrder = order
						setConfirmation(order)
					},
					RxV2ErrorHandler {
						// A failed load still shows a confirmation, using the "PC" defaults.
						setConfirmation(null)
					}
				)
		)
	}

	private fun subscribeToSendAgain() {
		disposeOnUnbindView(
			popBus
				.events
				.filter { it.event == 8 }
				.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
				.subscribe(
					{
						view().closeActivity()
						// closeActivity runs first, but copyProduct still reaches the activity in
						// the same callback, because finish does not tear the activity down at
						// once.
						view().copyProduct(currentOrder)
					},
					RxV2ErrorHandler()
				)
		)
	}

	private fun subscribeToShareRAF() {
		disposeOnUnbindView(
			popBus
				.events
				.filter { it.event == 9 }
				.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
				.subscribe(
					{ popEvent: POPEvent ->
						view().shareRAF(popEvent.rafShareData)
					},
					RxV2ErrorHandler()
				)
		)
	}

	private fun subscribeToShowPOPCVScreen() {
		disposeOnUnbindView(
			popBus
				.events
				.filter { it.event == 2 }
				.take(1)
				.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
				.subscribe(
					{
						val data = FlowConfirmationControlsData(
							FlowConfirmationControlsType.PROPOSITION_SINGLE_STAGE_2
						)
						data.payload = popPayload

						view().setConfirmationData(data)
						view().moveToCanvasUpsellPreview()
					},
					RxV2ErrorHandler()
				)
		)
	}

	private fun subscribeToShowPOPScreen() {
		disposeOnUnbindView(
			popBus
				.events
				.filter { it.event == 1 }
				.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
				.subscribe(
					{
						view().closeActivity()
					},
					RxV2ErrorHandler()
				)
		)
	}

	fun onBackPressed() {
		// Back always closes the screen, whatever stage it shows.
		view().closeActivity()
	}

}
