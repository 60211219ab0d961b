/*
 * Hides products of a past order from the order history. The postcard and greeting card overloads
 * pass the order and product to their repository's hideCard and return a Single<Boolean>
 * subscribed on the IO scheduler. The other overloads have empty bodies. Of the seven repositories
 * the constructor takes, only the postcard and greeting card repositories are referenced in this
 * class.
 */
package com.jalmevel.android.ui.history.order_summary

import com.jalmevel.android.objecttypes.products.Canvas
import com.jalmevel.android.objecttypes.products.CanvasOrder
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.PhotoFrame
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder
import com.jalmevel.android.objecttypes.products.Postcard
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.CanvasRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.utils.rx.BaseRxSchedulers

import io.reactivex.Single

class HideShipmentsManager(
    val productRepository: ProductRepository,
    val photoFrameRepository: PhotoFrameRepository,
    val orderRepository: OrderRepository,
    val addressRepository: AddressRepository,
    val postcardRepository: PostcardRepository,
    val greetingCardRepository: GreetingCardRepository,
    val canvasRepository: CanvasRepository
) {
    /**
     * Looks up the postcard by uuid. If no postcard matches, or the list is empty, it falls back
     * to the order's firstProduct, so an unknown uuid hides the first card instead of failing.
     */
    fun hidePostcard(postcardOrder: PostcardOrder, postcardUuid: String): Single<Boolean> {
        val hiddenProduct = postcardOrder.postcards
            .find { it.uuid == postcardUuid }
        return hidePostcard(postcardOrder, hiddenProduct ?: postcardOrder.firstProduct)
    }

    /**
     * subscribeOn only chooses where the repository work runs. The caller still has to subscribe,
     * and must switch threads itself before touching views.
     */
    fun hidePostcard(postcardOrder: PostcardOrder, postcard: Postcard): Single<Boolean> {
        return postcardRepository.hideCard(postcardOrder, postcard)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    fun hideGreetingCard(greetingCardOrder: GreetingCardOrder, greetingCardUuid: String) {
        // Nothing to do here
    }

    /**
     * Works like the postcard overload: the greeting card repository's hideCard runs on the IO
     * scheduler once the caller subscribes.
     */
    fun hideGreetingCard(
        greetingCardOrder: GreetingCardOrder,
        greetingCard: GreetingCard
    ): Single<Boolean>? {
        return greetingCardRepository.hideCard(greetingCardOrder, greetingCard)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
    }

    fun hidePhotoFrame(photoFrameOrder: PhotoFrameOrder) {
        // Nothing to do here
    }

    fun hidePhotoFrame(photoFrameOrder: PhotoFrameOrder, photoFrame: PhotoFrame) {
        // Nothing to do here
    }

    fun hideCanvas(canvasOrder: CanvasOrder) {
        // Nothing to do here
    }

    fun hideCanvas(canvasOrder: CanvasOrder, canvas: Canvas) {
        // Nothing to do here
    }
}
