/*
 * Turns cancel requests from the order history into RxJava Singles of Booleans by building the
 * matching per-product cancel use case on each call. cancelOrderFromHistoryEvent dispatches on the
 * order's runtime type and picks one card by uuid, falling back to the order's default card; the
 * single-card methods do the same for a known order type. The whole-order methods fan the cards
 * out on the IO scheduler, turn each card into a cancel Single, and gather every result into one
 * list. No state is kept between calls beyond the repositories given to the constructor.
 */
package com.jalmevel.android.ui.history.order_summary

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.objecttypes.products.CanvasOrder
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.CanvasRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTAEvent
import com.jalmevel.android.use_cases.canvas.CanvasCancelUseCase
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCancelUseCase
import com.jalmevel.android.use_cases.photo_frame.PhotoFrameCancelUseCase
import com.jalmevel.android.use_cases.postcard.PostcardCancelUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import dagger.hilt.EntryPoints
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The postcard, greeting card and order repositories given here are passed into every postcard and
 * greeting card use case, while the canvas and photo frame repositories are obtained inside their
 * own methods on each call.
 */
class CancelShipmentsManager(
    val productRepository: ProductRepository,
    val orderRepository: OrderRepository,
    val addressRepository: AddressRepository,
    val postcardRepository: PostcardRepository,
    val greetingCardRepository: GreetingCardRepository,
) {

    /**
     * Only postcard and greeting card orders are cancelled here; this method adds no subscribeOn,
     * so the use case's Single runs on whatever scheduler the caller subscribes with.
     */
    fun cancelOrderFromHistoryEvent(event: HistoryCTAEvent): Single<Boolean> {
        val order = event.order
        return when (order) {
            is PostcardOrder -> {
                // A cardId that matches no postcard uuid falls back to firstProduct, so an
                // unmatched id still targets a card of this order.
                val postcard = order.postcards.find { it.uuid == event.cardId } ?: order.firstProduct
                PostcardCancelUseCase(
                    postcardRepository,
                    orderRepository
                ).getAction(PostcardCancelUseCase.PostcardCancelParams(order, postcard))
            }
            is GreetingCardOrder -> {
                // Same fallback as for postcards: when no addressed card matches cardId, the base
                // card is the one cancelled.
                val card =
                    order.addressedCards.find { it.uuid == event.cardId } ?: order.baseCard
                GreetingCardCancelUseCase(
                    greetingCardRepository,
                    orderRepository
                ).getAction(GreetingCardCancelUseCase.GreetingCardCancelParams(order, card))
            }
            else -> {
                // Any other order type, canvas and photo frame included, yields false without
                // touching a repository; those types have their own methods below.
                Single.just(false)
            }
        }
    }

    fun cancelWholeGreetingCardOrder(greetingCardOrder: GreetingCardOrder): Single<MutableList<Boolean>> {
        // Each addressed card becomes a cancel Single on the IO scheduler, and flatMapSingle
        // subscribes to all of them, so the cancels run together and toList emits the Booleans in
        // the order they finish, not in card order. An empty card list gives an empty list, and
        // one failing cancel fails the whole Single.
        return Flowable.fromIterable(greetingCardOrder.addressedCards).parallel()
            .runOn(BaseRxSchedulers.schedulerIoV2)
            .map {
                // Already rejected cards count as cancelled
                if (it.status == "Rejected") {
                    // Wrapped in a Single so both branches hand flatMapSingle the same type; the
                    // status check is an exact, case-sensitive string match, so any other spelling
                    // goes to the use case.
                    Single.just(true)
                } else {
                    val card = it
                    GreetingCardCancelUseCase(
                        greetingCardRepository,
                        orderRepository
                    ).getAction(
                        GreetingCardCancelUseCase.GreetingCardCancelParams(
                            greetingCardOrder,
                            card
                        )
                    )
                }
            }
            .sequential()
            .onBackpressureLatest()
            .flatMapSingle { it }
            .toList()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    fun cancelWholePostcardOrder(postcardOrder: PostcardOrder): Single<MutableList<Boolean>> {
        // Same pipeline as cancelWholeGreetingCardOrder over the order's postcards, with the same
        // rules on result order, empty input and failure.
        return Flowable.fromIterable(postcardOrder.postcards).parallel()
            .runOn(BaseRxSchedulers.schedulerIoV2)
            .map {
                // Already rejected cards count as cancelled
                if (it.status == "Rejected") {
                    Single.just(true)
                } else {
                    val card = it
                    PostcardCancelUseCase(
                        postcardRepository,
                        orderRepository
                    ).getAction(PostcardCancelUseCase.PostcardCancelParams(postcardOrder, card))
                }
            }
            .sequential()
            .onBackpressureLatest()
            .flatMapSingle { it }
            .toList()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    /**
     * One card of a greeting card order, as cancelOrderFromHistoryEvent cancels it: a uuid that
     * matches no addressed card cancels the base card.
     */
    fun cancelGreetingCard(greetingCardOrder: GreetingCardOrder, cardUuid: String): Single<Boolean> {
        val card = greetingCardOrder.addressedCards.find { it.uuid == cardUuid } ?: greetingCardOrder.baseCard
        // A fresh use case is built per call, and subscribeOn moves the subscription, and so the
        // start of the use case's work, onto the IO scheduler.
        return GreetingCardCancelUseCase(greetingCardRepository, orderRepository)
            .getAction(GreetingCardCancelUseCase.GreetingCardCancelParams(greetingCardOrder, card))
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    /** One postcard; a uuid that matches no postcard cancels the order's first product. */
    fun cancelPostcard(postcardOrder: PostcardOrder, postcardUuid: String): Single<Boolean> {
        val postcard = postcardOrder.postcards.find { it.uuid == postcardUuid } ?: postcardOrder.firstProduct
        return PostcardCancelUseCase(postcardRepository, orderRepository)
            .getAction(PostcardCancelUseCase.PostcardCancelParams(postcardOrder, postcard))
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    /** The order's canvas, through CanvasCancelUseCase. */
    fun cancelCanvas(canvasOrder: CanvasOrder): Single<Boolean> =
        CanvasCancelUseCase(CanvasRepository(), orderRepository)
            .getAction(CanvasCancelUseCase.CanvasCancelParams(canvasOrder, canvasOrder.canvas))
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

    /** The order's photo frame, through PhotoFrameCancelUseCase. */
    fun cancelPhotoFrame(photoFrameOrder: PhotoFrameOrder): Single<Boolean> =
        PhotoFrameCancelUseCase(
            EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps::class.java).photoFrameRepository(),
            orderRepository
        ).getAction(PhotoFrameCancelUseCase.PhotoFrameCancelParams(photoFrameOrder, photoFrameOrder.photoFrame))
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
}
